/*
 * Models a point account as immutable values: an optional balance and expiry list, today's earned
 * points, a previous-and-added check pair, and a card style.
 */
package co.jp.lanvonor.domain.point

import org.threeten.bp.OffsetDateTime

data class FiNCPoint(
    val balance: Balance?,
    val expirings: List<Expiring>?,
    val noExpiringTitle: String?,
    val pointGotToday: PointGotToday,
    val pointCheckPoint: PointCheckPoint,
    val pointCardStyle: PointCardStyle
) {

    /**
     * A closed set of singletons, so a when over the style can be exhaustive without an else
     * branch.
     */
    sealed class PointCardStyle {
        object Unknown : PointCardStyle()
        object Normal : PointCardStyle()
        object RichRed : PointCardStyle()
    }

    data class Balance(
        val amount: Long,
        val lastEventAt: OffsetDateTime?
    )

    data class Expiring(
        val amount: Long,
        val title: String?
    )

    data class PointGotToday(
        val amount: Long,
        val title: String
    ) {
        companion object {
            /**
             * Sentinel for amount, marking an amount that is not valid.
             */
            const val INVALID_AMOUNT_VALUE = -1L
        }
    }

    data class PointCheckPoint(
        val previousPoint: Int,
        val addedPoint: Int
    )
}
