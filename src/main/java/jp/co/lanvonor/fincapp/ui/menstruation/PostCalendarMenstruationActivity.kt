/*
 * Hosts PostMenstruationFragment for a date picked on the calendar. Because createIntent marks the
 * launch single-top, a repeat launch reaches onNewIntent, which swaps in a fresh fragment for the
 * new date rather than stacking another activity. When the activity finishes, it opens the
 * menstruation page deep link.
 */
package jp.co.lanvonor.fincapp.ui.menstruation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R
import org.joda.time.DateTime

/**
 * 月経データを投稿するActivity
 * カレンダーからの投稿に用いる
 */
class PostCalendarMenstruationActivity : FincTrackedActivity() {

    /**
     * If the extra is absent, the date defaults to today at midnight in the default time zone. The
     * cast expects the DateTime that createIntent put in.
     */
    private fun loadSelectedDate(intent: Intent): DateTime {
        val date = intent.getSerializableExtra(DATE_TAG) as DateTime?
        return date ?: DateTime().withTimeAtStartOfDay()
    }

    override fun getTrackingName(): String = "MENSTRUATION_POST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }

        // On recreation the restored fragment is kept; otherwise a fresh fragment is built
        // from the intent's date.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content,
                    PostMenstruationFragment.newInstance(loadSelectedDate(intent)))
            .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return

        // Replacing the fragment drops the one showing the earlier date, along with its input.
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content,
                        PostMenstruationFragment.newInstance(loadSelectedDate(intent)))
                .commit()
    }


    override fun onDestroy() {
        // Runs only when finishing, so the menstruation page link opens when this activity is
        // closed, not on configuration changes.
        if (isFinishing) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("finc://mypage/menstruation")))
        }
        super.onDestroy()
    }

    companion object {

        /**
         * The class-name prefix keeps this key apart from other extras in the same intent.
         */
        private val DATE_TAG = PostCalendarMenstruationActivity::class.java.simpleName + "args.selectedDate"

        fun createIntent(context: Context, date: DateTime): Intent {
            return Intent(context, PostCalendarMenstruationActivity::class.java)
                    .apply {
                        // If this activity is already on top, the intent goes to onNewIntent
                        // instead of creating a new instance.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        putExtra(DATE_TAG, date)
                    }
        }
    }
}
