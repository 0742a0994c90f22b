/*
 * Value holder for one hash-tag content type, made of its name, a type string and a private count.
 * Equality, hashing and the text form are each built from all three fields.
 */
package jp.co.lanvonor.fincapp.domain.model.usertags

class UserHashTagContentType(val name: String, val contentTypeString: String, private val count: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserHashTagContentType) return false
        if (name != other.name) return false
        if (contentTypeString != other.contentTypeString) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + contentTypeString.hashCode()
        // The count takes part, so two entries with the same name and type but different counts
        // are not equal.
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserHashTagContentType(name=$name, contentTypeString=$contentTypeString, count=$count)"
    }
}
