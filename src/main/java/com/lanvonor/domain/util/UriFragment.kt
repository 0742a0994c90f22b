/*
 * Splits a fragment like "a=1&b=2" into key/value pairs, and getValueOfKey returns the first match
 * or null when neither "&" nor "=" appears.
 */
package com.lanvonor.domain.util

data class UriFragment(val value: String) {
    private val pairs: List<Pair<String, String>>? =
        if (value.contains("&") || value.contains("=")) value.split("&")
            .map { it.split("=").let {
                    // Parts like "b" or "a=b=c" become a blank pair.
                    keyAndValue -> if(keyAndValue.size == 2) Pair(keyAndValue[0], keyAndValue[1]) else Pair("", "")
            } }
        else null

    fun getValueOfKey(key: String): String? = pairs?.find { it.first == key }?.second
}
