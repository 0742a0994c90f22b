/*
 * Runs the purchase of one subscription product and reports the outcome to the caller as an
 * activity result. onCreate injects the dependencies, registers two observers on the view model
 * and then asks it whether the product can be bought. Billing starts only after a Purchasable
 * answer or a RestartBilling choice. Every way out calls setResult with 200, 400 or 500 and then
 * finish.
 */
package jp.co.lanvonor.fincapp.ui.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.subscription.CheckSubscriptionProductPurchasableUseCase
import com.lanvonor.domain.subscription.NotPurchasable
import com.lanvonor.domain.subscription.ProductId
import com.lanvonor.domain.subscription.Purchasable
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.log.BillingErrorEvent
import jp.co.lanvonor.fincapp.ui.billing.BillingViewModel.BillingAction
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class BillingActivity : FincTrackedActivity() {

    override fun getTrackingName(): String {
        return "BillingActivity"
    }

    @Inject
    lateinit var checkSubscriptionProductPurchasableUseCase: CheckSubscriptionProductPurchasableUseCase

    /**
     * Used only by the model factory below, so it has to be injected before model is first read.
     */
    @Inject
    lateinit var viewModelFactory: BillingViewModel.Factory

    /**
     * The query parameter product_id of the data URI wins over the extra of the same name, and if
     * both are missing an empty string is still passed on. Being lazy, it is read on first use,
     * when the intent is already set.
     */
    private val productId: String by lazy {
        intent.data?.getQueryParameter("product_id")
            ?: intent.getStringExtra("product_id")
            ?: ""
    }

    /**
     * The factory ignores modelClass and always builds the view model from viewModelFactory with
     * this productId, so the unchecked cast holds only when BillingViewModel is requested.
     */
    private val model: BillingViewModel by viewModels {
        object : ViewModelProvider.AndroidViewModelFactory(application) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(application, productId) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the first access to model, whose factory needs
        // viewModelFactory to be set.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        model.getBillingAction().observe(this) {

            // A new result intent carrying product_id is built for each billing action, while the
            // purchasability dialogs below return this.intent instead.
            val result = Intent().apply {
                this.putExtra("product_id", productId)
            }

            when (it) {

                is BillingAction.LaunchBillingFlow -> {
                    model.launchBillingFlow(this, it.productDetails)
                }

                is BillingAction.SuccessFinish -> {
                    this.setResult(onSuccessResult, result)
                    this.finish()
                }

                is BillingAction.ShowMessage -> {
                    // Pressing OK either cancels with 400 or restarts billing and keeps the screen
                    // open. Dismissing the dialog finishes with 400 for a user cancel or 500 for
                    // an error.
                    AlertDialog.Builder(this)
                        .setMessage(it.getMessage(this))
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            when (it.showMessagePositiveAction) {
                                is BillingAction.ShowMessagePositiveAction.Cancel -> {
                                    this.setResult(onCanceledResult, result)
                                    this.finish()
                                }
                                is BillingAction.ShowMessagePositiveAction.RestartBilling -> {
                                    // The next actions from the restarted flow come back through
                                    // this same observer.
                                    model.start()
                                }
                            }
                        }
                        .setCancelable(true)
                        .setOnCancelListener { _ ->
                            when (it.showMessageCancelAction) {
                                is BillingAction.ShowMessageCancelAction.Cancel -> {
                                    // ユーザーキャンセル
                                    this.setResult(onCanceledResult, result)
                                    this.finish()
                                }
                                is BillingAction.ShowMessageCancelAction.Error -> {
                                    // エラーキャンセル
                                    this.setResult(onErrorResult, result)
                                    this.finish()
                                }
                            }
                        }
                        .create()
                        .show()
                }

            }
        }

        // Success with NotPurchasable shows the already purchased message and then cancels with
        // 400, while Purchasable starts billing. Any other data does nothing.
        model.subscriptionPurchasableStatus.observe(this) {
            when {
                it is Resource.Success -> {
                    if (it.data == NotPurchasable) {
                        AlertDialog.Builder(this)
                            .setMessage(getString(R.string.subscription_already_purchased))
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                this.setResult(
                                    onCanceledResult,
                                    this.intent
                                )
                                this.finish()
                            }
                            .setCancelable(true)
                            .setOnCancelListener {
                                this.setResult(
                                    onCanceledResult,
                                    this.intent
                                )
                                this.finish()
                            }
                            .create()
                            .show()
                    } else if (it.data == Purchasable) {
                        model.start()
                    }
                }

                it is Resource.Failure -> {
                    // The failure is logged together with the product id before the dialog is
                    // shown, and the screen then also ends with 400.
                    BillingErrorEvent.ApiError(
                        it.error,
                        BillingErrorEvent.ApiError.ApiErrorType.IS_NOT_PURCHASABLE
                    )
                        .postErrorLog(
                            productId
                        )

                    AlertDialog.Builder(this)
                        .setMessage(getString(R.string.subscription_other_error))
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            this.setResult(onCanceledResult, this.intent)
                            this.finish()
                        }
                        .setCancelable(true)
                        .setOnCancelListener {
                            this.setResult(onCanceledResult, this.intent)
                            this.finish()
                        }
                        .create()
                        .show()
                }

                // Nothing is shown while the check is running.
                it is Resource.InProgress -> {
                }
            }
        }

        // Called after both observers are registered, so the check's result reaches them.
        model.checkIsPurchasable(ProductId(productId))
    }

    /**
     * Result codes the caller reads: 200 for success, 400 for any cancel (including an already
     * purchased product or a failed check) and 500 for an error cancel.
     */
    companion object {
        internal const val onSuccessResult = 200
        internal const val onCanceledResult = 400
        internal const val onErrorResult = 500

        @JvmStatic
        fun createIntent(context: Context, productId: String): Intent {
            // Puts the id into the extra that productId falls back to when the intent has no data
            // URI parameter.
            return Intent(context, BillingActivity::class.java)
                .putExtra("product_id", productId)
        }
    }
}
