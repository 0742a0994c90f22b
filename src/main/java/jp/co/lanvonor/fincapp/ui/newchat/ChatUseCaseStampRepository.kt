/*
 * Stamp repository whose fetch ignores the requested ids and always returns a Single of an empty
 * set.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import com.lanvonor.domain.stamp.Stamp
import com.lanvonor.domain.stamp.StampRepository

import io.reactivex.Single

internal class ChatUseCaseStampRepository : StampRepository {
    override fun fetchStamps(stampIds: List<Int>): Single<Set<Stamp>> =
            Single.just(setOf())
}
