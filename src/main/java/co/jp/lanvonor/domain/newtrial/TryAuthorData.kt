/*
 * Wraps the public user record of the author of a try.
 */
package co.jp.lanvonor.domain.newtrial

import com.lanvonor.domain.common.model.FincUserPublic

data class TryAuthorData(
    val author: FincUserPublic
)
