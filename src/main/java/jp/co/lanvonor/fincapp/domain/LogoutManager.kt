package jp.co.lanvonor.fincapp.domain

import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.SocialGroupCacheUtils
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper

/**
 * What signing out leaves behind on the device: the cached user, the social-group cache and the
 * user's preferences are dropped; the app then starts again from its launch screen.
 */
object LogoutManager {

    @JvmStatic
    fun resetLocalCache(context: Context): Completable = Completable.fromAction {
        MeHandler.clear()
        SocialGroupCacheUtils.clear()
        UserFincSharedPrefHelper(context.applicationContext).clear()
    }

    @JvmStatic
    fun getRestartAppIntent(context: Context): Intent =
        Intent(context, LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
