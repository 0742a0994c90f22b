/*
 * Loads a locale-specific JSON asset and parses it with Gson into an onboarding scene; a null or
 * empty string yields null instead.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.text.TextUtils
import com.lanvonor.domain.common.model.FincOnboardingScene
import com.google.gson.Gson

object FincLocalChatDataUtils {


    fun createOnboardingData(context: Context, fileName: String): FincOnboardingScene? {
        val rawString = FincAssetUtils.getLocaleSpecificJsonString(context, fileName)
        return if (TextUtils.isEmpty(rawString)) null else Gson().fromJson(rawString, FincOnboardingScene::class.java)
    }
}
