/*
 * Turns a click on a mission action button into navigation, chosen by the button's action type.
 * Web types open the action's URL in the in-app web view or the external browser. Lifelog types
 * open a my page screen through a deep link, or the meal posting screen for a meal with a known
 * type. Try content types open the detail screen by permalink hash. The listener is told first for
 * the web and try content types, and it is the whole effect for SelfReporting and QRCode. Lifelog
 * types never call the listener.
 */
package jp.co.lanvonor.fincapp.ui.program.common

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lanvonor.domain.meal.UserMeal

import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData.ActionButtonViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData.ActionButtonViewData.ActionTypeViewData
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils

/**
 * context both builds and starts every intent; deepLinkFrom is used only for the lifelog deep
 * links built in moveToMyPage.
 */
class RequirementsActionButtonClickedHandler(
    private val context: Context,
    private val deepLinkFrom: DeepLinkFrom,
    private val listener: Listener
) {
    fun onClicked(button: ActionButtonViewData) {
        // Each branch reads fields of button.actionType after the is check through a smart cast,
        // which needs actionType to be a stable val.
        when (button.actionType) {
            is ActionTypeViewData.OpenFincwebWithoutAuth -> {
                // The listener runs before the activity is started, so it is notified even if the
                // launch itself fails.
                listener.onSelfReportingActionClicked(button)

                val intent = InternalWebViewActivity.createIntent(
                    context,
                    WebComponent(
                        url = button.actionType.url
                    )
                )
                context.startActivity(intent)
            }
            is ActionTypeViewData.OpenFincwebWithTransitionLinkWithoutAuth -> {
                listener.onSelfReportingActionClicked(button)

                // The transition-link variant follows the same path as the plain web view type
                // above.
                val intent = InternalWebViewActivity.createIntent(
                    context,
                    WebComponent(
                        url = button.actionType.url,
                    )
                )
                context.startActivity(intent)
            }
            is ActionTypeViewData.OpenExternalBrowserWithoutAuth -> {
                listener.onSelfReportingActionClicked(button)

                // ACTION_VIEW with the parsed URL lets the system choose which app handles it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(button.actionType.url))
                context.startActivity(intent)
            }
            is ActionTypeViewData.OpenExternalBrowserAndTransitionLinkWithoutAuth -> {
                listener.onSelfReportingActionClicked(button)

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(button.actionType.url))
                context.startActivity(intent)
            }
            is ActionTypeViewData.SelfReporting -> {
                listener.onSelfReportingActionClicked(button)
            }
            is ActionTypeViewData.LifelogStepRecord -> {
                moveToMyPage("finc://mypage/steps")
            }
            is ActionTypeViewData.LifelogMealRecord -> {
               // A meal type of UNKNOWN goes to the meal page in my page. Any other type opens the
               // post screen with that type's value.
               if (button.actionType.mealType == UserMeal.Type.UNKNOWN) {
                   moveToMyPage("finc://mypage/meal")
               } else {
                   context.startActivity(
                       PostUserMealActivity.createIntent(
                           context = context,
                           mealType = button.actionType.mealType.value,
                       )
                   )
               }
            }
            is ActionTypeViewData.LifelogSleepRecord -> {
                moveToMyPage("finc://mypage/sleep")
            }
            is ActionTypeViewData.LifelogBodyWeightRecord -> {
                moveToMyPage("finc://mypage/weight")
            }
            is ActionTypeViewData.LifelogCalorieConsumingActivityRecord -> {
                moveToMyPage("finc://mypage/calorie_consuming_activity")
            }
            is ActionTypeViewData.OpenTryContents -> {
                listener.onOpenTryContentsActionClicked(button)
                context.startActivity(
                    TryDetailActivity.createIntent(
                        context = context,
                        permalinkHash = button.actionType.permalinkHash,
                    )
                )
            }
            is ActionTypeViewData.OpenTryContentsWithTransitionLink -> {
                listener.onOpenTryContentsActionClicked(button)
                context.startActivity(
                    TryDetailActivity.createIntent(
                        context = context,
                        permalinkHash = button.actionType.permalinkHash,
                    )
                )
            }
            is ActionTypeViewData.QRCode -> {
                // QR handling is left entirely to the listener, and nothing is started here.
                listener.onOpenQRCodeActionClicked(button)
            }
        }
    }

    /**
     * If no intent is built for the deep link, the click does nothing and no error is raised.
     */
    private fun moveToMyPage(deepLink: String) {
        val intent = FincUrlSchemeUtils.getNativeNavigationIntent(context, deepLink, deepLinkFrom)
            ?: return
        context.startActivity(intent)
    }

    /**
     * Implemented by the host screen, and each callback receives the clicked button.
     */
    interface Listener {
        fun onSelfReportingActionClicked(button: ActionButtonViewData)
        fun onOpenTryContentsActionClicked(button: ActionButtonViewData)
        fun onOpenQRCodeActionClicked(button: ActionButtonViewData)
    }
}
