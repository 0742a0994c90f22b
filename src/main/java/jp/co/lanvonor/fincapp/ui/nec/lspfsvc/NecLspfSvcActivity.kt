/*
 * Hosts a single fragment container whose first screen is picked from the launching intent: one of
 * two portal flags, a tenant id, an app link with path /lspf_entry, or a QR payload. The companion
 * builders write the extras that onCreate reads back through the Argument keys. After startup, the
 * hosted fragments report what the user did through handle(Event), which either replaces the
 * fragment in the same container or starts another activity. The injected auth store is consulted
 * only for the app link route.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import co.jp.lanvonor.data.oauth.AuthDataStore

import javax.inject.Inject

import jp.co.lanvonor.fincapp.ui.group.GroupEntryActivity
import jp.co.lanvonor.fincapp.ui.group.GroupJoinActivity
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account.NecLspfSvcAccountRegistrationFragment
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.NotifyEmailVerificationWebViewFragment
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.PortalTopWebViewFragment
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.RegistrationFlowWebViewFragment
import jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailActivity
import jp.co.lanvonor.fincapp.ui.settings.privacy.SetTargetActivity
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.lanvonor.fincapp.utils.ext.relaunchApp
import jp.co.fincapp.R

class NecLspfSvcActivity : FincTrackedDaggerActivity(), NecLspfSvcEventHandler {
    @Inject
    lateinit var authDataStore: AuthDataStore
    override fun getTrackingName() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nec_lspf_svc_activity)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The first fragment is added only on a fresh start; after recreation the fragment manager
        // restores the current one, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            // Branches are tested in order, so the first match wins: an intent with both
            // LSPF_PORTAL_LINK=true and a tenant id opens the plain portal top without the tenant.
            when {
                intent.getBooleanExtra(Argument.LSPF_PORTAL_LINK.key, false) -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, PortalTopWebViewFragment.newInstance())
                        .commit()
                }
                intent.getBooleanExtra(Argument.LSPF_WITHDRAWAL_LINK.key, false) -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, PortalTopWebViewFragment.newInstanceWithdrawal())
                        .commit()
                }
                intent.getStringExtra(Argument.LSPF_TENANT_ID.key) != null -> {
                    // The extra is read again to get a non-null String, because the branch
                    // condition has already checked that it is present.
                    val tenantId = intent.getStringExtra(Argument.LSPF_TENANT_ID.key) ?: return
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, PortalTopWebViewFragment.newInstance(tenantId))
                        .commit()
                }
                else -> {
                    val uri: Uri? = intent.data
                    // A missing data URI gives a null path, which compares unequal, so intents
                    // without data fall through to the QR branch below; only an exact path match
                    // counts.
                    if (uri?.path.equals("/lspf_entry")){
                        // A signed-out user reaching the entry link restarts the app instead, and
                        // no fragment is added.
                        if (!authDataStore.isAuthorized()) {
                            relaunchApp()
                            return
                        }
                        val uriString = intent.dataString ?: return
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.container, NecLspfSvcFragment.newInstance(Uri.parse(uriString)))
                            .commit()
                    } else {
                        // Without a QR extra, the method returns and the container gets no
                        // fragment.
                        val data = intent.getStringExtra(Argument.QR_CODE.key) ?: return
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.container, NecLspfSvcFragment.newInstance(data))
                            .commit()
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes this activity rather than navigating to a declared parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each swap uses replace without addToBackStack, so Back leaves the activity instead of
     * returning to the previous step.
     */
    override fun handle(event: Event) {
        when (event) {
            is Event.ProceedToAccountRegistration -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, NecLspfSvcAccountRegistrationFragment.newInstance())
                    .commit()
            }
            is Event.EmailExistsButNeedsAuthorization -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, NotifyEmailVerificationWebViewFragment.newInstance())
                    .commit()
            }
            is Event.ProceedToLspfRegistrationFlow -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, RegistrationFlowWebViewFragment.newInstance())
                    .commit()
            }
            is Event.RequestClose -> finish()
            is Event.JoinCommunity -> {
                startActivity(GroupJoinActivity.createIntent(this, event.signature))
            }
            is Event.JoinCommunityWithConfirmation -> {
                startActivity(GroupEntryActivity.createIntent(this, event.signature))
            }
            is Event.OpenExternalBrowserWithoutAuth -> {
                // The URL is handed to whatever app handles ACTION_VIEW, outside this app's
                // authenticated web views.
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(event.url)))
            }
            is Event.OpenMissionProgramDetailWithUniqueKey -> {
                startActivity(MissionProgramDetailActivity.createIntent(this, event.programUniqueKey))
            }
            is Event.OpenLifelogGoalSetting -> {
                startActivity(SetTargetActivity.createIntent(this))
            }
        }
    }

    /**
     * These are the extra names shared by the companion builders and onCreate; changing one string
     * breaks every intent built with the old key.
     */
    enum class Argument(val key: String) {
        QR_CODE("qr_code"),
        LSPF_PORTAL_LINK("lspf_portal_link"),
        LSPF_WITHDRAWAL_LINK("lspf_withdrawal_link"),
        LSPF_TENANT_ID("lspf_tenant_id"),
    }

    companion object {
        /**
         * Carries the raw QR text, which onCreate reaches only when no portal or tenant extra is
         * set and the intent has no /lspf_entry URI.
         */
        fun createIntent(context: Context, data: String): Intent {
            return Intent(context, NecLspfSvcActivity::class.java).apply {
                putExtra(Argument.QR_CODE.key, data)
            }
        }
        fun createIntentForPortalLink(context: Context): Intent{
            return Intent(context, NecLspfSvcActivity::class.java).apply {
                putExtra(Argument.LSPF_PORTAL_LINK.key, true)
            }
        }

        /**
         * Exposed as a static method for Java callers; the other builders need Companion when
         * called from Java.
         */
        @JvmStatic
        fun createIntentForWithdrawalLink(context: Context): Intent{
            return Intent(context, NecLspfSvcActivity::class.java).apply {
                putExtra(Argument.LSPF_WITHDRAWAL_LINK.key, true)
            }
        }

        /**
         * The tenant id is checked after both portal flags, so adding either flag to this intent
         * would hide the tenant.
         */
        fun createIntentForTenantLink(context: Context, tenantId: String): Intent{
            return Intent(context, NecLspfSvcActivity::class.java).apply {
                putExtra(Argument.LSPF_TENANT_ID.key, tenantId)
            }
        }
    }
}
