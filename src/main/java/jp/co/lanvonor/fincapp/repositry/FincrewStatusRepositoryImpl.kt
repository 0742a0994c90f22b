/*
 * Answers the fincrew status from the cached Me record, turning its isFincrew flag into a
 * FincrewStatus; singleOrError fails the Single unless the cache yields exactly one item.
 */
package jp.co.lanvonor.fincapp.repositry

import android.content.Context

import com.lanvonor.domain.fincrew.FincrewStatus
import com.lanvonor.domain.fincrew.FincrewStatusRepository

import io.reactivex.Single

import jp.co.lanvonor.fincapp.domain.network.MeHandler

class FincrewStatusRepositoryImpl(private val context: Context): FincrewStatusRepository {
    override fun getFincrewStatus(): Single<FincrewStatus> {
        return MeHandler
            .getCacheMe(context)
            .map { me -> FincrewStatus(me.isFincrew) }
            .singleOrError()
    }
}
