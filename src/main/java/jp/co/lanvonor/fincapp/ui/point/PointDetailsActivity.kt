/*
 * Screen that slides up over the previous one, shows the point detail fragment, and lets the user
 * close it or go back from a history fragment to the detail one. The detail and history fragments
 * are found by their tags and are shown or hidden with mirrored slide animations instead of being
 * replaced. Both the back icon and the back key return through switchToPointDetail.
 * onPointDetailShown resets the title and hides the back icon, and the two cooperation app
 * callbacks toggle one flag that isCooperationAppStarted reads.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class PointDetailsActivity
    : FincTrackedActivity(), PointActivityInterface, PointHistoryFragmentManageInterface,
    CooperationAppStartInterface, HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    companion object {
        @JvmStatic
        fun createIntent(content: Context): Intent {
            return Intent(content, PointDetailsActivity::class.java)
        }
    }
    override fun getTrackingName(): String = "POINT"

    // Each access looks the view up again, so these getters work only after setContentView has
    // run.
    private val closeButton: ImageView
        get() = findViewById(R.id.close_button)

    private val backToPointDetail: ImageView
        get() = findViewById(R.id.back_to_point_detail)

    private val titleView: TextView
        get() = findViewById(R.id.title)

    private val manager: FragmentManager
        get() = supportFragmentManager

    // Set while a cooperating app is running and cleared when it completes. It starts false for
    // each activity instance and is not kept in saved state.
    private var cooperationAppStarted = false

    override fun isCooperationAppStarted(): Boolean = cooperationAppStarted

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so that injected fields, including the injector
        // that fragments request, are ready when restored fragments attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.point_details_content)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)

        backToPointDetail.setOnClickListener {
            switchToPointDetail()
        }
        closeButton.setOnClickListener {
            finish()
        }

        val detailFragment = PointDetailsFragment.newInstance()
        // The tag given here is the one that setDetailFragmentVisibility looks up later.
        manager.beginTransaction()
            .replace(R.id.point_detail_fragment, detailFragment, "detail_fragment")
            .commit()
    }

    private fun setBackIconVisible(visible: Boolean) {
        if (visible) {
            backToPointDetail.visibility = View.VISIBLE
        } else {
            backToPointDetail.visibility = View.GONE
        }
    }

    private fun setTitleTo(@StringRes resourceStringId: Int) {
        titleView.text = this.resources.getString(resourceStringId)
    }

    private fun switchToPointDetail() {
        // The two fragments are changed in separate commits. With the chosen animations the
        // history view exits to the right while the detail view enters from the left.
        setHistoryFragmentVisibility(false)
        setDetailFragmentVisibility(true)
    }

    private fun setDetailFragmentVisibility(visible: Boolean) {
        // When no fragment has this tag, the method returns and nothing changes.
        val detailFragment = manager.findFragmentByTag("detail_fragment") ?: return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (visible) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left)
            fragmentTransaction.show(detailFragment)
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            fragmentTransaction.hide(detailFragment)
        }
        fragmentTransaction.commit()
    }

    private fun setHistoryFragmentVisibility(visible: Boolean) {
        val historyFragment = supportFragmentManager.findFragmentByTag("history_fragment") ?: return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (visible) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            fragmentTransaction.show(historyFragment)
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left)
            fragmentTransaction.hide(historyFragment)
        }
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        val historyFragment = supportFragmentManager.findFragmentByTag("history_fragment")
        // Back first closes a visible history fragment; otherwise the activity finishes as usual.
        if (historyFragment != null && !historyFragment.isHidden) {
            switchToPointDetail()
            return
        }

        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that this exit animation replaces the default one. The
        // screen slides down, mirroring the slide-up set in onCreate.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onPointDetailShown() {
        setBackIconVisible(false)
        setTitleTo(R.string.point_detail_title)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCooperationAppCompleted() {
        cooperationAppStarted = false
    }

    override fun onCooperationAppStarted() {
        cooperationAppStarted = true
    }
}
