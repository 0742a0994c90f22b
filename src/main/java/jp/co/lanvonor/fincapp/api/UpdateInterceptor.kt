/*
 * Watches responses for a forced-update signal. A 409 that arrives while the app is in the
 * foreground, outside ForceUpdateActivity, with a body whose update info has forcedUpdate true,
 * starts ForceUpdateActivity. The response itself is returned either way, and I/O failures are
 * printed and rethrown.
 */
package jp.co.lanvonor.fincapp.api

import android.content.Context
import android.content.Intent
import com.lanvonor.domain.common.model.FincUpdateInfo
import com.google.gson.Gson
import java.io.IOException
import jp.co.lanvonor.fincapp.application.ApplicationRuntimeState
import jp.co.lanvonor.fincapp.ui.ForceUpdateActivity
import okhttp3.Interceptor
import okhttp3.Response

class UpdateInterceptor(ctx: Context, private val appStatus: ApplicationRuntimeState) : Interceptor {
    /**
     * Holding the application context avoids keeping an Activity. Starting an activity from it
     * needs FLAG_ACTIVITY_NEW_TASK, which is set below.
     */
    private val context: Context = ctx.applicationContext

    private val gson = Gson()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response: Response = chain.proceed(chain.request())

            if (shouldLaunchForceUpdateActivity(response.code, response)) {
                val intent = ForceUpdateActivity.createIntent(context)
                // CLEAR_TOP reuses an existing ForceUpdateActivity in the task by closing the
                // activities above it.
                context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            return response
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * check if the force update activity should be launched
     *
     * @param code response code
     * @param response response whose body holds the update info
     * @return true if the activity should be launched, false otherwise
     */
    private fun shouldLaunchForceUpdateActivity(code: Int, response: Response): Boolean {
        if (code == 409) {
            if (this.appStatus.status === ApplicationRuntimeState.Status.FOREGROUND) {
                if (this.appStatus.currentActivityName != "ForceUpdateActivity") {
                    // peekBody copies the body up to the given limit, so the caller can still read
                    // the original response body afterwards.
                    val updateInfo: FincUpdateInfo? =
                            gson.fromJson(response.peekBody(Long.MAX_VALUE).charStream(), FincUpdateInfo::class.java)
                    return updateInfo?.forcedUpdate == true
                }
            }
        }

        return false
    }

    companion object {}
}
