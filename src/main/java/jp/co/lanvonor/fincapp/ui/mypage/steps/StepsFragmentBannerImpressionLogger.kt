/*
 * Builds a new BannerImpressionLogger on each call, tagged with the current user ID as a string
 * and the MyPage screen.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.BannerImpressionLogger
import jp.co.lanvonor.fincapp.utils.FincAccountUtils

object StepsFragmentBannerImpressionLogger : () -> BannerImpressionLogger {
    override fun invoke(): BannerImpressionLogger {
        return BannerImpressionLogger(FincAccountUtils.getUserId().toString(), Screen.MyPage())
    }

}
