package co.jp.lanvonor.domain.trial

/**
 * The Try contents read on this device, by content type and id.
 */
class TryReadContents {
    private val readIds: MutableMap<String, MutableSet<Int>> = mutableMapOf()

    fun addReadTryContent(contentType: String, contentId: Int) {
        readIds.getOrPut(contentType) { mutableSetOf() }.add(contentId)
    }

    fun contains(contentType: String, contentId: Int): Boolean =
        readIds[contentType]?.contains(contentId) == true
}
