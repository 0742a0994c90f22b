/*
 * Coupon list screen: it injects itself with Dagger, shows CouponListFragment in its main
 * container and adds a badge icon to the action bar that opens PresentListActivity. When it is
 * launched from a URI whose host is coupon_detail, Parameters pulls coupon_indexed_id out of the
 * query and the fragment is created with that id; otherwise the fragment gets no id. The activity
 * also serves as the injector for its fragments through androidInjector.
 */
package jp.co.lanvonor.fincapp.ui.coupon

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.common.FincBadgeIconView
import jp.co.lanvonor.fincapp.ui.present.PresentListActivity
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class CouponListActivity : FincTrackedActivity(), HasAndroidInjector {

    companion object Builder {
        private const val TRACKING_NAME = "COUPON_LIST"

        fun createIntent(context: Context): Intent {
            return Intent(context, CouponListActivity::class.java)
        }
    }

    @Inject
    lateinit var   androidInjector: DispatchingAndroidInjector<Any>

    private var iconView: FincBadgeIconView? = null

    private val compositeSubscription = CompositeDisposable()

    override fun onCreate(b: Bundle?) {
        // Injection runs before super.onCreate, so androidInjector is already set when fragments
        // restored by super.onCreate request injection.
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(b)
        setContentView(R.layout.activity_coupon_list)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }

        val parameters = Parameters.create(intent)

        // hasCouponIndexedId must be checked first, because couponIndexedId throws
        // IllegalAccessError when the URI host is not coupon_detail.
        val fragment = if (parameters.hasCouponIndexedId()) {
            CouponListFragment.newInstance(parameters.couponIndexedId)
        } else {
            CouponListFragment.newInstance()
        }

        supportFragmentManager.beginTransaction()
                .replace(R.id.main_fragment_in_activity, fragment).commit()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        iconView = menu?.findItem(R.id.menu_icon_badge)?.actionView as FincBadgeIconView
        // Tapping the badge opens the present list and finishes this screen, so pressing back
        // there does not return here.
        iconView?.setOnClickListener {
            startActivity(PresentListActivity.Builder.createIntent(this))
            finish()
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_icon_badge, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.clear()
    }

    override fun androidInjector() = androidInjector

    class Parameters(intent: Intent) {

        companion object Builder {

            fun create(intent: Intent): Parameters {
                return Parameters(intent)
            }
        }

        private val action: String? = intent.action
        private val uri: Uri? = intent.data

        fun hasCouponIndexedId(): Boolean {
            // Only the host decides; a coupon_detail URI without the query parameter still counts
            // as having an id.
            return uri?.host == "coupon_detail"
        }

        val couponIndexedId: Int
            get() {
                if (!hasCouponIndexedId()) {
                    throw IllegalAccessError("must be called when has couponIndexedId")
                }
                val productId: String? = uri?.getQueryParameter("coupon_indexed_id")
                // An absent or empty query parameter yields Integer.MIN_VALUE. For example, a
                // query of coupon_indexed_id=42 gives 42, while a bare coupon_detail URI gives
                // MIN_VALUE. A non-numeric value makes parseInt throw NumberFormatException.
                return when (productId == null || TextUtils.isEmpty(productId)) {
                    true -> Integer.MIN_VALUE
                    else -> Integer.parseInt(productId)
                }
            }
    }

    override fun getTrackingName(): String {
        return TRACKING_NAME
    }
}
