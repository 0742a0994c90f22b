/*
 * Drives one subscription purchase through the Play Billing client and turns each step into a
 * BillingAction that the UI observes through getBillingAction. Billing SDK callbacks (connection
 * setup, disconnection, purchase updates) become BillingEvent values pushed into a PublishSubject,
 * and the subscriber set up in start() turns each event into an action on the main thread. The
 * expected order is start(), then a Connected event that queries product details and emits
 * LaunchBillingFlow, then launchBillingFlow() from the UI. Its result arrives in
 * onPurchasesUpdated, or, for an already owned product, directly as Purchased. A purchase is then
 * sent to the server, and when the returned plan is valid it is acknowledged and SuccessFinish is
 * emitted; each failure along the way becomes a ShowMessage action, mostly with an error log.
 */
package jp.co.lanvonor.fincapp.ui.billing

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData

import co.jp.lanvonor.domain.subscription.UserPlan

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.facebook.appevents.AppEventsLogger
import com.lanvonor.domain.subscription.CheckSubscriptionProductPurchasableUseCase
import com.lanvonor.domain.subscription.ProductId
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.Currency

import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.log.BillingErrorEvent
import jp.co.lanvonor.fincapp.utils.FincErrorUtils
import jp.co.fincapp.R

import timber.log.Timber

/**
 * Implements both billing listeners itself: it is the purchases-updated listener given to the
 * client builder and the state listener passed to startConnection, so these SDK callbacks land in
 * this class. productId names the single subscription product that the queries, purchase matches
 * and error logs refer to.
 */
class BillingViewModel(
    context: Application,
    private var productId: String,
    private val checkSubscriptionProductPurchasableUseCase: CheckSubscriptionProductPurchasableUseCase,
    private val schedulerProvider: SchedulerProvider,
) : AndroidViewModel(context), PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Takes only the application and the product id, so the use case and scheduler provider must
     * come from whatever implements it.
     */
    interface Factory {
        fun create(
            application: Application,
            productId: String
        ): BillingViewModel
    }

    /**
     * Internal events carried by the subject. Most mirror one BillingResponseCode through
     * billingEvent; Purchased stands for an OK purchase response and Connected for a successful
     * setup.
     */
    sealed class BillingEvent {
        object Connected: BillingEvent()
        object Disconnected: BillingEvent()
        object UserCanceled: BillingEvent()
        object Purchased: BillingEvent()
        object Error: BillingEvent()
        object BillingUnavailable: BillingEvent()
        object DeveloperError: BillingEvent()
        object FeatureNotSupported: BillingEvent()
        object ItemAlreadyOwned: BillingEvent()
        object ItemUnavailable: BillingEvent()
        object ServiceUnavailable: BillingEvent()
        object Unknown: BillingEvent()
    }

    /**
     * What the UI is asked to do next, delivered through getBillingAction.
     */
    sealed class BillingAction {

        /**
         * An error or notice dialog. The positive and cancel actions tell the UI which way each
         * button should go; in start() only the disconnection case offers RestartBilling.
         */
        data class ShowMessage(
            private val message: BillingMessage,
            val showMessagePositiveAction: ShowMessagePositiveAction,
            val showMessageCancelAction: ShowMessageCancelAction
        ) : BillingAction() {

            /**
             * Resolves the text at display time, so a resource id is read with the caller's
             * context, while a plain string (such as a server error message) is returned as is.
             */
            fun getMessage(context: Context): String {
                return when(message) {
                    is BillingMessage.BillingMessageString -> message.value
                    is BillingMessage.BillingMessageStringRes -> context.getString(message.value)
                }
            }
        }
        /**
         * Emitted after product details load; the UI is expected to answer by calling
         * launchBillingFlow with these details.
         */
        data class LaunchBillingFlow(
            val productDetails: ProductDetails
        ) : BillingAction()

        /**
         * Emitted once the server accepted the plan and the purchase is acknowledged, or was
         * already acknowledged.
         */
        object SuccessFinish : BillingAction()

        /**
         * Lets a message carry either ready text or a string resource id that needs a Context to
         * resolve.
         */
        sealed class BillingMessage {

            data class BillingMessageString(
                val value: String
            ) : BillingMessage()

            data class BillingMessageStringRes(
                @StringRes val value: Int
            ) : BillingMessage()
        }

        sealed class ShowMessagePositiveAction {

            object RestartBilling : ShowMessagePositiveAction()

            object Cancel : ShowMessagePositiveAction()
        }

        sealed class ShowMessageCancelAction {

            object Cancel : ShowMessageCancelAction()

            object Error : ShowMessageCancelAction()
        }
    }

    /**
     * Holds the Rx chains started here so onCleared can dispose them together.
     */
    private val subscription = CompositeDisposable()
    private val client: BillingClient
    /**
     * Carries SDK callbacks to the subscriber set up in start(). A PublishSubject does not replay,
     * so events sent before start() subscribes are lost.
     */
    private val subject = PublishSubject.create<BillingEvent>()
    /**
     * Backing store for getBillingAction; written with value on the main thread and with postValue
     * from background callbacks.
     */
    private val statusLiveData = MutableLiveData<BillingAction>()

    /**
     * Exposes the use case's purchasable-status publisher as LiveData, which subscribes to it only
     * while the LiveData has active observers.
     */
    val subscriptionPurchasableStatus =
        LiveDataReactiveStreams.fromPublisher(
            checkSubscriptionProductPurchasableUseCase.getPurchasableStatus()
        )

    /**
     * Used only by postLog to report the price of a completed purchase.
     */
    private val facebookLogger = AppEventsLogger.newLogger(context)

    /**
     * Set in connected() when details load; postLog reads its first offer for the logged price.
     */
    private var productDetails: ProductDetails? = null
    /**
     * The purchase that purchased() works on. It is set either when launchBillingFlow finds the
     * product already owned or when onPurchasesUpdated finds it in the update, just before a
     * Purchased event is sent.
     */
    private var purchase: Purchase? = null

    init {
        // enablePendingPurchases lets the client report PENDING purchases, which purchased() turns
        // into an error message rather than a success.
        client = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * A one-entry list for the constructor's productId as a subscription, built once and reused by
     * each product-details query.
     */
    private val productList = listOf(
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    )

    private fun getQueryProductDetailsParams() =
        QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

    /**
     * Maps an SDK response code to an event. OK becomes Purchased, since the only caller that can
     * pass OK is onPurchasesUpdated; for example USER_CANCELED gives UserCanceled, and any code
     * not listed gives Unknown.
     */
    private fun billingEvent(
        responseCode: Int
    ): BillingEvent {
        return when(responseCode) {
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
                BillingEvent.ServiceUnavailable
            BillingClient.BillingResponseCode.ERROR ->
                BillingEvent.Error
            BillingClient.BillingResponseCode.USER_CANCELED ->
                BillingEvent.UserCanceled
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                BillingEvent.BillingUnavailable
            BillingClient.BillingResponseCode.DEVELOPER_ERROR ->
                BillingEvent.DeveloperError
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ->
                BillingEvent.FeatureNotSupported
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                BillingEvent.ItemAlreadyOwned
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ->
                BillingEvent.ItemUnavailable
            BillingClient.BillingResponseCode.OK ->
                BillingEvent.Purchased
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
                BillingEvent.Disconnected
            else ->
                BillingEvent.Unknown
        }
    }

    /**
     * Disposes the Rx chains first so none of them pushes an action after clearing, then closes
     * the billing connection and disposes the use case.
     */
    override fun onCleared() {
        subscription.clear()
        client.endConnection()
        checkSubscriptionProductPurchasableUseCase.dispose()
        super.onCleared()
    }

    /**
     * Delegates the check to the use case whose status publisher backs
     * subscriptionPurchasableStatus.
     */
    fun checkIsPurchasable(productId: ProductId) {
        checkSubscriptionProductPurchasableUseCase.checkIsPurchasable(productId)
    }

    /**
     * Subscribes to SDK events, then starts the connection, whose answer may come at once (billing
     * unavailable). Connected leads to a product-details query, which then asks the UI to launch
     * the billing flow.
     */
    fun start() {
        // Subscribing before startConnection matters: the subject does not replay, so a setup
        // result sent before this subscription exists would be dropped. Each call adds another
        // subscriber, so calling start twice would handle every event twice.
        subscription.add(
            subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    when(event) {
                        // A successful setup moves on to loading product details.
                        BillingEvent.Connected -> connected()
                        // Only disconnection offers RestartBilling as the positive button, and its
                        // cancel button maps to Error rather than Cancel.
                        BillingEvent.Disconnected -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_service_disconnected),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.RestartBilling,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Error,
                            )
                        BillingEvent.UserCanceled -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_user_canceled),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            )
                        // Relies on the purchase field having been set just before this event was
                        // sent.
                        BillingEvent.Purchased -> purchased()
                        BillingEvent.Error -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_other_error),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            )
                        BillingEvent.BillingUnavailable -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_billing_unavailable),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            )
                        BillingEvent.DeveloperError -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_developer_error),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            )
                        BillingEvent.FeatureNotSupported -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_feature_not_supported),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            )
                        BillingEvent.ItemAlreadyOwned -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_item_already_owned),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            )
                        BillingEvent.ItemUnavailable -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_item_unavailable),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            )
                        BillingEvent.ServiceUnavailable -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_service_unavailable),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            )
                        // Codes with no case of their own share the generic error text used for
                        // ERROR.
                        BillingEvent.Unknown -> statusLiveData.value =
                            BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_other_error),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            )
                    }
                }, { error ->
                    Timber.e(error)
                    // An error ends this subscription, so later SDK events would no longer reach
                    // the UI after this point.
                    statusLiveData.value = BillingAction.ShowMessage(
                        message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_other_error),
                        showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                        showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                    )
                })
        )
        client.startConnection(this)
    }

    /**
     * Called by the UI in answer to LaunchBillingFlow. It first checks the user's existing
     * subscriptions, so an already owned product goes straight to purchase handling instead of
     * opening the purchase sheet again.
     */
    fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
    ) {
        // Uses the first subscription offer's token; when the product has no offer details, an
        // empty string is passed.
        val offerToken =
            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                ?: ""
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )

            // The owned-purchase query runs on the io scheduler and its result is handled on the
            // UI scheduler, so setting statusLiveData.value in the error branch happens on the
            // main thread.
            findBoughtPurchases()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ purchases ->
                    // 現在ログインしているユーザが該当Productを購入済みか確認
                    purchases.firstOrNull { productId in it.products }?.let {
                        // Storing the owned purchase before sending Purchased lets purchased()
                        // sync it with the server and acknowledge it if needed, the same path a
                        // new purchase takes.
                        purchase = it
                        subject.onNext(BillingEvent.Purchased)
                    } ?: run {
                        // 未購入
                        val billingFlowParams = BillingFlowParams
                            .newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()
                        // The outcome of the purchase sheet arrives later in onPurchasesUpdated,
                        // not here.
                        client.launchBillingFlow(activity, billingFlowParams)
                    }
                }, { error ->
                    Timber.e(error)
                    // A failed owned-purchase query shows the generic error; findBoughtPurchases
                    // has already logged the SDK code.
                    statusLiveData.value = BillingAction.ShowMessage(
                        message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_other_error),
                        showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                        showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                    )
                }).also {
                    subscription.add(it)
                }
    }

    /**
     * Receives the purchase sheet's result. An OK result is checked for the product before
     * Purchased is sent, and other results are forwarded as their events. Example: a USER_CANCELED
     * result maps to UserCanceled, skips the first branch, matches the list, and so the cancel
     * dialog is shown.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val event = billingEvent(billingResult.responseCode)
        if (event == BillingEvent.Purchased) {
            // An OK result without a purchase list is treated as the product not existing: it is
            // logged and shown, and nothing is forwarded.
            if (purchases == null) {
                BillingErrorEvent.ApiError(apiErrorType = BillingErrorEvent.ApiError.ApiErrorType.PRODUCT_NOT_EXIST)
                    .postErrorLog(productId)
                statusLiveData.value = BillingAction.ShowMessage(
                    message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_product_not_exist),
                    showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                    showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                )
                return
            }

            // The update may hold several purchases; only one whose products contain this
            // productId counts.
            val purchase = purchases.firstOrNull { productId in it.products }
            if (purchase == null) {
                BillingErrorEvent.ApiError(apiErrorType = BillingErrorEvent.ApiError.ApiErrorType.PRODUCT_NOT_EXIST)
                    .postErrorLog(productId)
                statusLiveData.value = BillingAction.ShowMessage(
                    message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_product_not_exist),
                    showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                    showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                )
                return
            }
            // Assigns the field that purchased() reads once the event reaches the main-thread
            // subscriber.
            this.purchase = purchase
            subject.onNext(BillingEvent.Purchased)
        }
        // Purchased is left out of this list, so a successful update is sent once, by the branch
        // above, and an OK result that failed its checks has already returned.
        if (event in listOf(
                BillingEvent.Connected,
                BillingEvent.Disconnected,
                BillingEvent.UserCanceled,
                BillingEvent.Error,
                BillingEvent.BillingUnavailable,
                BillingEvent.DeveloperError,
                BillingEvent.FeatureNotSupported,
                BillingEvent.ItemAlreadyOwned,
                BillingEvent.ItemUnavailable,
                BillingEvent.ServiceUnavailable,
                BillingEvent.Unknown,
            )) subject.onNext(event)
    }

    /**
     * Loads details for the product and asks the UI to launch the billing flow with them. On
     * failure the generic error is shown, with the specific cause already logged by
     * queryProductDetails.
     */
    private fun connected() {
        subscription.add(
            queryProductDetails()
                .subscribeOn(schedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Kept so postLog can read the price after a successful purchase.
                    productDetails = it
                    statusLiveData.value = BillingAction.LaunchBillingFlow(it)
                }, { error ->
                    Timber.e(error)
                    statusLiveData.value = BillingAction.ShowMessage(
                        message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_other_error),
                        showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                        showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                    )
                })
        )
    }

    /**
     * Finishes a purchase. Without a stored purchase it shows product-not-found; a PURCHASED one
     * is sent to the server; PENDING and any other state get the generic error message.
     */
    private fun purchased() {
        val purchase = purchase
            ?: run {
                statusLiveData.value = BillingAction.ShowMessage(
                    message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_product_not_exist),
                    showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                    showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                )
                return
            }
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // The server call runs on io with no observeOn, so these callbacks use postValue
                // instead of value.
                subscription.add(
                    postUserSubscription(purchase)
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ userPlan ->
                            if(userPlan.isValid) {
                                // Logs the price before acknowledging, so it is logged even if
                                // acknowledgement then fails.
                                postLog()
                                // A purchase found already owned may already be acknowledged; in
                                // that case acknowledging is skipped and success is reported at
                                // once.
                                if (!purchase.isAcknowledged) {
                                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                    // SuccessFinish is posted only after the SDK confirms the
                                    // acknowledgement with OK; any other code shows the generic
                                    // error and logs that code.
                                    client.acknowledgePurchase(acknowledgePurchaseParams) {
                                        if(it.responseCode == BillingClient.BillingResponseCode.OK) {
                                            // purchase transaction is cool in this point
                                            statusLiveData.postValue(BillingAction.SuccessFinish)
                                        } else {
                                            statusLiveData.postValue(BillingAction.ShowMessage(
                                                message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_other_error),
                                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                                            ))
                                            BillingErrorEvent.BillingSdkError(it.responseCode).postErrorLog(productId)
                                        }
                                    }
                                } else {
                                    statusLiveData.postValue(BillingAction.SuccessFinish)
                                }
                            } else {
                                BillingErrorEvent.ApiError(apiErrorType = BillingErrorEvent.ApiError.ApiErrorType.PURCHASED_PLAN_IS_NOT_VALID)
                                    .postErrorLog(productId)
                                statusLiveData.postValue(BillingAction.ShowMessage(
                                    message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_purchased_plan_is_not_valid),
                                    showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                    showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                                ))
                            }
                        }, { error ->
                            val errorMessage = FincErrorUtils.getFincHttpError(error)?.errorMessage ?: ""
                            // A server failure is logged as SERVER_SYNC_ERROR and shown with the
                            // server's own error text, taken from the HTTP error when one can be
                            // extracted and empty otherwise.
                            BillingErrorEvent.ApiError(error, BillingErrorEvent.ApiError.ApiErrorType.SERVER_SYNC_ERROR)
                                .postErrorLog(productId)
                            statusLiveData.postValue(BillingAction.ShowMessage(
                                message = BillingAction.BillingMessage.BillingMessageString(errorMessage),
                                showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                                showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                            ))
                        })
                )
            }
            // A pending purchase is not synced or acknowledged here; the user only sees the
            // generic error message.
            Purchase.PurchaseState.PENDING -> {
                statusLiveData.value = BillingAction.ShowMessage(
                    message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_other_error),
                    showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                    showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                )
            }
            else -> {
                statusLiveData.value = BillingAction.ShowMessage(
                    message = BillingAction.BillingMessage.BillingMessageStringRes(R.string.subscription_sdk_other_error),
                    showMessagePositiveAction = BillingAction.ShowMessagePositiveAction.Cancel,
                    showMessageCancelAction = BillingAction.ShowMessageCancelAction.Cancel,
                )
            }
        }
    }

    /**
     * Leads to the dialog whose positive button asks the UI to restart billing.
     */
    override fun onBillingServiceDisconnected() {
      subject.onNext(BillingEvent.Disconnected)
    }

    /**
     * Called by the client after startConnection. OK sends Connected; any other code is logged as
     * an SDK error and mapped with billingEvent, e.g. BILLING_UNAVAILABLE becomes
     * BillingUnavailable with its own message.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when(billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> subject.onNext(BillingEvent.Connected)
            else -> {
                BillingErrorEvent.BillingSdkError(billingResult.responseCode).postErrorLog(productId)
                return subject.onNext(billingEvent(billingResult.responseCode))
            }
        }
    }

    /**
     * Wraps the asynchronous query of the subscription purchases the user owns into an Observable
     * of one list. Filtering by productId is left to the caller; a non-OK code logs the debug
     * message and SDK code and ends the stream with an error.
     */
    private fun findBoughtPurchases(): Observable<List<Purchase>> {
        return Single.create<List<Purchase>> { emitter ->
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { result, purchases ->
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        emitter.onSuccess(purchases)
                    }
                    else -> {
                        Timber.e(result.debugMessage)
                        BillingErrorEvent.BillingSdkError(result.responseCode)
                            .postErrorLog(productId)
                        emitter.onError(Error())
                    }
                }
            }
        }.toObservable()
    }

    /**
     * Wraps the product-details query into an Observable that emits the details whose id equals
     * productId. An OK answer without that product is logged as PRODUCT_NOT_EXIST and fails;
     * SERVICE_UNAVAILABLE and every other code are logged as SDK errors and fail the same way.
     */
    private fun queryProductDetails(): Observable<ProductDetails> {
        return Single.create<ProductDetails> { emitter ->
            client.queryProductDetailsAsync(getQueryProductDetailsParams()) { result, products ->
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        products.firstOrNull { it.productId == productId }?.let { emitter.onSuccess(it)}
                            ?: run {
                                BillingErrorEvent.ApiError(apiErrorType = BillingErrorEvent.ApiError.ApiErrorType.PRODUCT_NOT_EXIST)
                                    .postErrorLog(productId)
                                emitter.onError(Error())
                            }
                    }
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                        BillingErrorEvent.BillingSdkError(result.responseCode).postErrorLog(productId)
                        emitter.onError(Error())
                    }
                    else -> {
                        BillingErrorEvent.BillingSdkError(result.responseCode).postErrorLog(productId)
                        emitter.onError(Error())
                    }
                }
            }
        }.toObservable()
    }

    /**
     * Sends the purchase's original JSON and its signature to the server; the returned UserPlan
     * decides in purchased() whether the purchase is acknowledged.
     */
    private fun postUserSubscription(purchase: Purchase): Observable<UserPlan> {
        return DomainRegistry.networkRepository().postUserSubscription(
            purchase.originalJson,
            purchase.signature
        )
    }

    /**
     * Reports the first pricing phase of the first offer as a purchase; nothing is logged when
     * productDetails is unset or has no offer or phase. Prices are in micros, so a scale of 6
     * turns, say, 980000000 micros into 980.000000 in the phase's currency.
     */
    private fun postLog() {
        val offerDetail = productDetails?.subscriptionOfferDetails?.firstOrNull() ?: return
         offerDetail.pricingPhases.pricingPhaseList.firstOrNull()?.let { pricingPhase ->
            facebookLogger.logPurchase(
            BigDecimal.valueOf(
                pricingPhase.priceAmountMicros,
                6
            ), Currency.getInstance(pricingPhase.priceCurrencyCode)
        ) }
    }

    /**
     * Read-only view of statusLiveData for the UI.
     */
    fun getBillingAction() : LiveData<BillingAction> {
        return statusLiveData
    }
}
