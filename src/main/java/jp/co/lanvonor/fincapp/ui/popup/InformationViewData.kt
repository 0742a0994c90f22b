package jp.co.lanvonor.fincapp.ui.popup

import android.content.Context
import android.graphics.Color
import android.net.Uri

import com.lanvonor.domain.popup.EntireScreen
import com.lanvonor.domain.popup.Event
import com.lanvonor.domain.popup.ExternalBrowserAction
import com.lanvonor.domain.popup.ImageWithHeaderAndButtons
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InternalWebAction
import com.lanvonor.domain.popup.MissionStartAction
import com.lanvonor.domain.popup.OpenUrl
import com.lanvonor.domain.popup.PromotionContent
import com.lanvonor.domain.popup.SubscriptionStore
import com.lanvonor.domain.popup.TransitionFitstatsLPAction
import com.lanvonor.domain.popup.TransitionMissionProgramDetail
import com.lanvonor.domain.popup.TransitionMissionProgramDetailAction
import com.lanvonor.domain.popup.TryDetailAction

import jp.co.fincapp.R

/**
 * Each data variant fills only its own fields and leaves the rest null. ImageWithHeaderAndButtons
 * sets header, image and footer; EntireScreen sets only fullScreen; PromotionContent sets header
 * and image.
 */
internal fun InformationView.toPopUpViewData(context: Context): InformationViewData {
    return when (val data = data) {
        is ImageWithHeaderAndButtons -> {
            val buttons = data.footer.buttons.map {
                val buttonAction = when (val event = it.event) {
                    is Event.CustomSchemeUrlEvent -> {
                        // Under a custom scheme event, TransitionMissionProgramDetail yields no
                        // action; only TransitionMissionProgramDetailEvent builds that action.
                        when (val actionType = event.actionType) {
                            is SubscriptionStore -> {
                                val request = actionType.subscriptionStoreRequest
                                // A SubscriptionStore with a null request gives the button a null
                                // action.
                                request?.let { InformationViewData.ButtonIntentAction.SubscriptionStore(request) }
                            }
                            is OpenUrl -> {
                                InformationViewData.ButtonIntentAction.OpenUrlScheme(actionType.url)
                            }
                            is TransitionMissionProgramDetail -> null
                        }
                    }
                    is Event.TransitionMissionProgramDetailEvent -> {
                        val actionType = event.actionType
                        // The action type is checked at runtime; any other type under this event
                        // gives no action.
                        if (actionType is TransitionMissionProgramDetail) {
                            InformationViewData.ButtonIntentAction.TransitionMissionProgramDetail(
                                actionType.uniqueKey
                            )
                        } else {
                            null
                        }
                    }
                    is Event.ShowFincWebViewWithAuth -> {
                        // Uri.parse does not validate, so a malformed URL still produces a Uri.
                        val uri = Uri.parse(event.url)
                        InformationViewData.ButtonIntentAction.ShowFincWebViewWithAuth( uri)
                    }
                    is Event.Close -> {
                        InformationViewData.ButtonIntentAction.Close
                    }
                    null -> {
                        null
                    }
                }
                // Every footer button is kept even when its action is null, so the list matches
                // the footer one to one.
                InformationViewData.Button(it.title, buttonAction)
            }
            InformationViewData(
                id = id,
                name = name,
                uiTypeName = data.uiTypeName,
                header = data.header.let {
                    InformationViewData.Header.Text(it.text, it.textColor, it.isOverImage)
                },
                image = data.image.let {
                    // Images in this variant carry no tap action.
                    InformationViewData.CenterImage.Image(it, null)
                },
                footer = data.footer.let {
                    InformationViewData.Footer(it.isOverImage, buttons)
                },
                fullScreen = null,
                token = accessToken
            )
        }
        is EntireScreen -> {
            InformationViewData(
                id = id,
                name = name,
                uiTypeName = data.uiTypeName,
                header = null,
                image = null,
                footer = null,
                fullScreen = data.url,
                token = accessToken
            )
        }
        is PromotionContent -> {
            val action = when (val action = data.action) {
                is ExternalBrowserAction ->
                    InformationViewData.ImageIntentAction.ExternalWebBrowserUrl(
                        Uri.Builder()
                            .scheme("finc")
                            .authority("external_web")
                            .appendQueryParameter("url", action.url)
                            .appendQueryParameter("with_auth", action.withAuth.toString())
                            .build()
                            .toString()
                    )
                is InternalWebAction ->
                    InformationViewData.ImageIntentAction.InternalWebUrl(action.url, action.withAuth)
                is TryDetailAction ->
                    InformationViewData.ImageIntentAction.TryDetail(action.permalinkHash)
                is MissionStartAction ->
                    InformationViewData.ImageIntentAction.MissionStart(action.signature)
                is TransitionMissionProgramDetailAction ->
                    InformationViewData.ImageIntentAction.TransitionMissionProgramDetail(action.uniqueKey)
                is TransitionFitstatsLPAction ->
                    InformationViewData.ImageIntentAction.TransitionFitstatsLP
                // No action leaves the image without a tap action.
                null -> null
            }
            // The header is a fixed PR label in hard-coded grey, always drawn over the image; this
            // variant has no footer.
            InformationViewData(
                id = id,
                name = name,
                uiTypeName = data.uiTypeName,
                header = InformationViewData.Header.TextIcon(
                    text = context.getString(R.string.pr_icon),
                    textColor = Color.parseColor("#5b5b5b"),
                    iconResourceId = R.drawable.background_pr_icon,
                    textSize = context.resources.getDimension(R.dimen.pop_up_view_pr_text_size),
                    rightItem = data.header.rightItem,
                    leftItem = data.header.leftItem,
                    isOverImage = true
                ),
                image = data.image.let {
                    InformationViewData.CenterImage.Image(it, action)
                },
                footer = null,
                fullScreen = null,
                token = accessToken
            )
        }
    }
}
