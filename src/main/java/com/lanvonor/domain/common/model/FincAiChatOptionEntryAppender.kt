/*
 * Appends "key: value" lines from a map into a shared builder, one key per call.
 */
package com.lanvonor.domain.common.model

internal class FincAiChatOptionEntryAppender(
    private val builder: StringBuilder,
    private val map: HashMap<String, Any>
) : (String) -> CharSequence {

    override fun invoke(key: String): CharSequence {
        // A missing key prints as "null", and no separator is added between entries.
        builder.append("$key: ${map[key]}")
        // Returns the shared builder itself, holding every entry appended so far.
        return builder
    }
}
