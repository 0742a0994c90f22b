package jp.co.lanvonor.fincapp.utils

import android.content.Context
import java.io.IOException

object FincAssetUtils {

    /**
     * assets 以下のテキストファイルを UTF-8 で読む。読めない場合は IOException を投げる。
     */
    fun getLocalTextFile(context: Context, path: String): String =
        context.assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }

    /**
     * 現在の言語（ja / en）のフォルダにある JSON を読む。無ければ null。
     * 例: "onboarding" は "ja/onboarding.json"
     */
    fun getLocaleSpecificJsonString(context: Context, fileName: String): String? {
        val name = if (fileName.endsWith(".json")) fileName else "$fileName.json"
        return try {
            getLocalTextFile(context, "${FincLocaleUtil.currentLocale}/$name")
        } catch (e: IOException) {
            null
        }
    }
}
