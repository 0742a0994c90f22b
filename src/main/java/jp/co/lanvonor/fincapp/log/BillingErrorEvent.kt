/*
 * Builds billing error events and sends them through KinesisFirehoseTracker as ErrorEventLog
 * entries under the "billing" event type. ApiError covers a failed server call: its error type
 * comes from the given ApiErrorType, and its code is parsed from the HTTP error body.
 * BillingSdkError maps a billing library response code to an error type and posts only for some of
 * those types. Both compute their values when constructed, so postErrorLog only adds them as
 * extras with the product id and the "payment" action type.
 */
package jp.co.lanvonor.fincapp.log

import com.lanvonor.domain.common.model.FincHttpError
import com.google.gson.GsonBuilder
import jp.co.lanvonor.analytics.tracking.models.internal.ErrorEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import retrofit2.HttpException

sealed class BillingErrorEvent {
    companion object {
        const val eventType = "billing"
        const val ACTION_TYPE = "payment"
        const val PURCHASE_ERROR_EVENT_TYPE_PREFIX = "in_app_purchase_"
    }
    data class ApiError(private val errorThrowable:Throwable=Throwable(""),private val apiErrorType: ApiErrorType) :BillingErrorEvent(){

        enum class ApiErrorType(val type:String){
            PURCHASED_PLAN_IS_NOT_VALID("purchased_plan_is_not_valid"),
            IS_NOT_PURCHASABLE("is_not_purchasable"),
            PRODUCT_NOT_EXIST("product_not_exist"),
            SERVER_SYNC_ERROR("server_sync_error"),
            UNKNOWN("unknown"),
        }

        /**
         * Example: IS_NOT_PURCHASABLE gives in_app_purchase_is_not_purchasable.
         */
        val errorType = "$PURCHASE_ERROR_EVENT_TYPE_PREFIX${apiErrorType.type}"
        /**
         * Evaluated once, when the event is built: a throwable that is not an HttpException, or
         * one whose error body is empty, gives an empty code.
         */
        private val apiErrorCode = (if (errorThrowable is HttpException) errorThrowable
            .response()?.errorBody()?.string().orEmpty().let {
                if (it.isNullOrEmpty()) ""
                else {
                    val gson = GsonBuilder().create()
                    val error = gson.fromJson(it, FincHttpError::class.java)
                    error.errorCodeString!!
                }
            } else "")

        fun postErrorLog(productId: String){
            // Sends one log carrying the original throwable, plus product_id, the parsed code and
            // the payment action type.
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(ErrorEventLog(eventType, errorType, errorThrowable).apply { appendExtra("product_id",productId); appendExtra("code",apiErrorCode); appendExtra("action_type",ACTION_TYPE) })
        }
    }

    data class BillingSdkError(private val responseCode: Int) : BillingErrorEvent() {
        enum class BillingErrorType(val type:String){
            BILLING_UNAVAILABLE("billing_unavailable"),
            ITEM_UNAVAILABLE("item_unavailable"),
            DEVELOPER_ERROR("developer_error"),
            FEATURE_NOT_SUPPORTED("feature_not_supported"),
            SERVICE_UNAVAILABLE("service_unavailable"),
            ERROR("error"),
            ITEM_ALREADY_OWNED("item_already_owned"),
            ITEM_NOT_OWNED("item_not_owned"),
            UNKNOWN("unknown")
        }
        /**
         * Derived once from responseCode; e.g. code 4 gives ITEM_UNAVAILABLE and an errorType of
         * in_app_purchase_item_unavailable.
         */
        private val billingErrorType = billingSdkErrorType(responseCode)
        val errorType = "$PURCHASE_ERROR_EVENT_TYPE_PREFIX${billingErrorType.type}"
        /**
         * Only billing unavailable, item unavailable and developer error are posted; e.g. code 7
         * (item already owned) sends nothing.
         */
        private val shouldPostLog:Boolean = when(billingErrorType){
            BillingErrorType.BILLING_UNAVAILABLE, BillingErrorType.ITEM_UNAVAILABLE, BillingErrorType.DEVELOPER_ERROR -> true
            else -> false
        }
        fun postErrorLog(productId: String){
            // Unlike ApiError, this passes an empty Throwable and adds the raw response code and
            // the mapped type as payment_request_error_type.
            if(shouldPostLog) KinesisFirehoseTracker.getInstance().saveFincAppActionLog(ErrorEventLog(eventType, errorType, Throwable("")).apply { appendExtra("product_id",productId); appendExtra("code",responseCode.toString()); appendExtra("action_type",ACTION_TYPE); appendExtra("payment_request_error_type",billingErrorType.type) })
        }

        // Maps a billing library response code to its error type
        private fun billingSdkErrorType(code:Int):BillingErrorType{
            // Any code without its own case, including 0 and 1, maps to UNKNOWN.
            val errorType = when(code) {
                -2 -> BillingErrorType.FEATURE_NOT_SUPPORTED
                 2 -> BillingErrorType.SERVICE_UNAVAILABLE
                 3 -> BillingErrorType.BILLING_UNAVAILABLE
                 4 -> BillingErrorType.ITEM_UNAVAILABLE
                 5 -> BillingErrorType.DEVELOPER_ERROR
                 6 -> BillingErrorType.ERROR
                 7 -> BillingErrorType.ITEM_ALREADY_OWNED
                 8 -> BillingErrorType.ITEM_NOT_OWNED
                else -> BillingErrorType.UNKNOWN
            }
            return errorType
        }
    }

}
