/*
 * Returns a drawable resource tinted with a color resource, using the compat wrappers so the tint
 * applies across API levels.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

abstract class DrawableUtils {
    companion object {
        fun getDrawableWithTintRes(context: Context, @DrawableRes drawableId: Int, @ColorRes colorId: Int): Drawable {
            // The non-null assertion throws if the lookup returns no drawable.
            val drawable: Drawable = ContextCompat.getDrawable(context, drawableId)!!
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            val compatColor = ContextCompat.getColor(context, colorId)
            DrawableCompat.setTint(wrappedDrawable, compatColor)
            return wrappedDrawable
        }
    }
}
