/*
 * Wraps one UserPublic as a single entry in a list of likes.
 */
package com.lanvonor.domain.letter

import com.lanvonor.domain.users.domainobject.UserPublic

data class Like(val userPublic: UserPublic)
