/*
 * Holds a menu entry's id with its string and drawable resource ids, compared and hashed by all
 * three, so a diff can tell a changed label or icon under the same id.
 */
package com.lanvonor.socialgroup.common

class FincMenuItem(val itemId: Int, val name: Int, val image: Int) {

    companion object GroupMenuIds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FincMenuItem) return false

        if (itemId != other.itemId) return false
        if (name != other.name) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + name
        result = 31 * result + image
        return result
    }

    override fun toString(): String {
        return "FincMenuItem(itemId=$itemId, name=$name, image=$image)"
    }
}
