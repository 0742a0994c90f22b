/*
 * Turns a users list response into a cursor page of public users. Each user is converted by
 * convertToUserPublic, and the cursor is the page number given to the constructor, passed through
 * unchanged.
 */
package jp.co.lanvonor.fincapp.domain.network.users

import co.jp.lanvonor.domain.common.CursorPagingResult

import com.lanvonor.domain.common.model.FincUserBasicInfo
import com.lanvonor.domain.common.model.FincUserPublic
import com.lanvonor.domain.common.model.FincUsersList

import io.reactivex.functions.Function

class FincUsersListMapper(private val page: Int) : Function<FincUsersList, CursorPagingResult<FincUserPublic, Int>> {

    override fun apply(fincUsersList: FincUsersList): CursorPagingResult<FincUserPublic, Int> {
        val users = fincUsersList.users.map(FincUserBasicInfo::convertToUserPublic)

        return CursorPagingResult(page, users)
    }
}
