/*
 * Pairs a nullable list of content types with a page of hash-tag content. Equality and hashing use
 * both parts.
 */
package jp.co.lanvonor.fincapp.domain.model.usertags

import jp.co.lanvonor.fincapp.domain.model.common.PagingResult

class UserHashTags(val contentTypes: List<*>?, val content: PagingResult<*>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserHashTags) return false
        // List equality compares elements in order, and two null lists count as equal.
        if (contentTypes != other.contentTypes) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list adds 0 to the hash.
        var result = contentTypes?.hashCode() ?: 0
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserHashTags(contentTypes=$contentTypes, content=$content)"
    }
}
