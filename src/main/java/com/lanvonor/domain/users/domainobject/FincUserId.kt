/*
 * Wraps an Int user id, with its decimal text precomputed once.
 */
package com.lanvonor.domain.users.domainobject

import java.io.Serializable

data class FincUserId(val fincUserId: Int) : Serializable {
    /**
     * Not a constructor parameter, so it plays no part in equals, hashCode or copy.
     */
    val stringValue: String = fincUserId.toString()
}
