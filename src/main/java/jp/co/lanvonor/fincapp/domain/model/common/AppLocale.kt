/*
 * Resolves the app language from the device locale list, limited to Japanese or English, and keeps
 * the last value sent to the API in user preferences. needUpdate compares the two, and
 * patchLanguage sends the current language and caches it once the request emits.
 */
package jp.co.lanvonor.fincapp.domain.model.common

import android.content.Context
import android.text.TextUtils
import io.reactivex.Single
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper
import okhttp3.ResponseBody
import java.util.Locale

/**
 * アプリの言語対応設定発行
 */
object AppLocale {

    private val PREFERENCE_KEY_LANGUAGE = AppLocale.javaClass.simpleName + "preference.language"

    /**
     * API に渡す言語のリスト
     */
    private val LANGUAGES = listOf("ja", "en")

    /**
     * アプリ側で選択した第一言語を返す。
     *
     * LANGUAGES に含まれていない言語の場合は英語として返す。
     */
    @JvmStatic
    fun getFirstLanguage(context: Context): String = getLanguage(context, 0)

    /**
     * アプリ側で選択した言語を返す、index は 0 始まり。
     *
     * LANGUAGES に含まれていない言語の場合は英語として返す。
     */
    private fun getLanguage(context: Context, index: Int): String {
        // When index is past the end of the locale list, locale 0 is used instead; for example,
        // index 1 with only one locale reads locale 0.
        val language = context.resources.configuration.locales.let {
            (if (it.size() <= index) 0 else index).let { i -> it[i] }
        }.language
        // Any language outside LANGUAGES, such as "fr", becomes "en".
        return if (LANGUAGES.contains(language)) language else Locale.ENGLISH.language
    }

    /**
     * API の更新が必要な場合は true を返す。
     */
    @JvmStatic
    fun needUpdate(context: Context): Boolean {
        // Before anything has been cached, the stored value is null, so this returns true.
        return !TextUtils.equals(
            getFirstLanguage(context),
            UserFincSharedPrefHelper(context).getString(PREFERENCE_KEY_LANGUAGE, null)
        )
    }

    /**
     * 言語の保存
     */
    @JvmStatic
    fun cacheLanguage(context: Context, language: String) {
        UserFincSharedPrefHelper(context).commitString(PREFERENCE_KEY_LANGUAGE, language)
    }

    /**
     * 言語の変更
     */
    @JvmStatic
    fun patchLanguage(context: Context): Single<ResponseBody> {
        val language = getFirstLanguage(context)
        // The language is read once, so the cached value is the one that was sent. singleOrError
        // fails if the stream emits no items or more than one.
        return DomainRegistry.networkRepository().patchMe(mapOf("preferred_language" to language))
            .doOnNext { cacheLanguage(context, language) }
            .singleOrError()
    }
}
