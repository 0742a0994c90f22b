/*
 * Describes a web page to open, with its URL, an auth flag, and a title given as text or a string
 * resource.
 */
package jp.co.lanvonor.fincapp.domain.model.common

import android.content.Context
import androidx.annotation.StringRes
import java.io.Serializable

data class WebComponent(
        val url: String,
        private val title: String? = null,
        val requiresAuth: Boolean = false,
        @StringRes private val titleRes: Int? = null
) : Serializable {
    /**
     * A literal title wins over titleRes, and null is returned only when neither is set.
     */
    fun getTitle(context: Context): String? {
        if (title != null) return title
        if (titleRes != null) return context.getString(titleRes)
        return null
    }
}
