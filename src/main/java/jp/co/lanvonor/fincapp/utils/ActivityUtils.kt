/*
 * Sets an activity's R.id.toolbar as its support action bar, with a back arrow and a title. Both
 * initTitleToolbar overloads end in createToolbar, which looks the toolbar up in the window's
 * decor view, so the layout must already be inflated. The boolean overload turns
 * withFinishListener into a navigation listener that finishes the activity, or into null.
 */
package jp.co.lanvonor.fincapp.utils

import android.annotation.SuppressLint
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import jp.co.fincapp.R

object ActivityUtils {

    fun initTitleToolbar(compatActivity: AppCompatActivity, @StringRes titleId: Int, withFinishListener: Boolean): Toolbar {
        return initTitleToolbar(compatActivity, titleId, createDefOnClickListener(compatActivity, withFinishListener))
    }

    @SuppressLint("RestrictedApi")
    fun initTitleToolbar(compatActivity: AppCompatActivity, @StringRes titleId: Int, listener: View.OnClickListener?): Toolbar {
        val toolbar = createToolbar(compatActivity, listener)
        // The title goes on the toolbar itself because createToolbar turns off the action bar's
        // own title display.
        toolbar.setTitle(titleId)

        return toolbar
    }

    /**
     * Finish Listenerを設定する
     */
    private fun createDefOnClickListener(activity: AppCompatActivity, withFinishListener: Boolean): View.OnClickListener? {
        return if (withFinishListener) View.OnClickListener { activity.finish() } else null
    }


    @SuppressLint("RestrictedApi")
    private fun createToolbar(activity: AppCompatActivity, listener: View.OnClickListener?): Toolbar {
        val rootView = activity.window.decorView.rootView
        // A missing view and a view of the wrong type both throw RuntimeException rather than
        // returning null.
        val view = rootView.findViewById<View>(R.id.toolbar) ?: throw RuntimeException("Cannot find any view with id R.id.toolbar")
        val toolbar = view as? Toolbar ?: throw RuntimeException("Found view with id R.id.toolbar, but it is not a Toolbar instance")
        // This must come before supportActionBar is read, so the settings below apply to this
        // toolbar.
        activity.setSupportActionBar(toolbar)
        if (activity.supportActionBar != null) {
            activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
            activity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        // With a null listener, the navigation click handling left by setSupportActionBar is kept.
        if (listener != null) {
            toolbar.setNavigationOnClickListener(listener)
        }
        return toolbar
    }
}
