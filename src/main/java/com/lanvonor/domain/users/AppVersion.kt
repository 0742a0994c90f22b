/*
 * Parses a dotted numeric version string, rejecting any other format when the object is built.
 * Versions are ordered part by part as numbers, so "1.10" is greater than "1.9".
 */
package com.lanvonor.domain.users

class AppVersion(val value: String) : Comparable<AppVersion> {
    private val regex: Regex

    init {
        regex = Regex("[0-9]+(\\.[0-9]+)*")
        // At least one digit group is required, so "1.", ".1" or "v1" throw
        // IllegalArgumentException.
        require(regex.matches(value)) { "Invalid version format" }
    }

    override fun compareTo(other: AppVersion): Int {
        val thisParts = this.value.split(".").map { it.toInt() }
        val otherParts = other.value.split(".").map { it.toInt() }

        val length = maxOf(thisParts.size, otherParts.size)
        for (i in 0 until length) {
            // Missing parts count as 0, so "1.0" and "1.0.0" compare equal
            val thisPart = thisParts.getOrElse(i) { 0 }
            val otherPart = otherParts.getOrElse(i) { 0 }
            if (thisPart < otherPart) return -1
            if (thisPart > otherPart) return 1
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != AppVersion::class.java) return false
        return compareTo(other as AppVersion) == 0
    }

    override fun hashCode(): Int {
        // Leading zeros are stripped and trailing zero parts dropped so that equal versions hash
        // alike: "1.0" and "01.0.0" both become ["1"].
        var result = value.split(".").map { it.trimStart('0') }.dropLastWhile { it.isEmpty() }.hashCode()
        return result
    }
}
