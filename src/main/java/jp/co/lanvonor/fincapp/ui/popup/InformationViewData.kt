/*
 * Turns a domain InformationView popup definition into InformationViewData, a Parcelable UI model
 * that can be carried in intents and bundles. toPopUpViewData branches on three payload kinds:
 * image with header and buttons, entire screen, and promotion content. Each branch fills a
 * different subset of header, centerImage, footer and url and leaves the rest null, so renderers
 * must check which parts are present. Domain events and actions are translated into the sealed
 * ButtonIntentAction and ImageIntentAction hierarchies, where null means no behavior could be
 * mapped.
 */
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
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import co.jp.lanvonor.domain.common.ImageAggregate
import com.lanvonor.domain.popup.InformationViewActionLog
import com.lanvonor.domain.popup.LeftItem
import com.lanvonor.domain.popup.RightItem
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest
import kotlinx.parcelize.Parcelize

/**
 * The Context is read only in the promotion branch, for the PR badge string and text size.
 * notificationId, name and accessToken are copied unchanged in all three branches.
 */
internal fun InformationView.toPopUpViewData(context: Context): InformationViewData {
    // This when is an expression with no else branch, so the compiler requires it to cover every
    // type of data. A new payload kind will not compile until it is mapped here.
    return when (val data = data) {
        is ImageWithHeaderAndButtons -> {
            // Buttons keep the footer's order and count. A button whose event cannot be mapped
            // stays in the list with a null action rather than being dropped.
            val buttons = data.footer.buttons.map {
                val buttonAction = when (val event = it.event) {
                    is Event.CustomSchemeUrlEvent -> {
                        when (val actionType = event.actionType) {
                            is SubscriptionStore -> {
                                // A SubscriptionStore action with a null request yields a null
                                // button action, because ButtonIntentAction.SubscriptionStore
                                // requires a non-null request.
                                val request = actionType.subscriptionStoreRequest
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
                        // The event type alone does not guarantee a matching action type. Any
                        // other actionType falls back to a null action.
                        if (actionType is TransitionMissionProgramDetail) {
                            InformationViewData.ButtonIntentAction.TransitionMissionProgramDetail(
                                actionType.uniqueKey
                            )
                        } else {
                            null
                        }
                    }
                    is Event.ShowFincWebViewWithAuth -> {
                        // Uri.parse does not validate its input, so a malformed string still
                        // produces a Uri object here instead of throwing.
                        val uri = Uri.parse(event.url)
                        InformationViewData.ButtonIntentAction.ShowFincWebViewWithAuth( uri)
                    }
                    is Event.Close -> {
                        // Close is a single object, so every close button shares the same
                        // instance.
                        InformationViewData.ButtonIntentAction.Close
                    }
                    // A button with no event at all gets a null action but still shows its title.
                    null -> {
                        null
                    }
                }
                InformationViewData.Button(it.title, buttonAction)
            }
            // url stays null in this branch; only the EntireScreen branch sets it.
            InformationViewData(
                notificationId = id,
                name = name,
                uiTypeName = data.uiTypeName,
                header = data.header.let {
                    InformationViewData.Header.Text(it.text, it.textColor, it.isOverImage)
                },
                centerImage = data.image.let {
                    // The center image gets no tap action in this layout; only PromotionContent
                    // supplies one.
                    InformationViewData.CenterImage.Image(it, null)
                },
                footer = data.footer.let {
                    InformationViewData.Footer(it.isOverImage, buttons)
                },
                url = null,
                accessToken = accessToken
            )
        }
        is EntireScreen -> {
            // Full-screen popups carry only the url, with header, centerImage and footer all null.
            InformationViewData(
                notificationId = id,
                name = name,
                uiTypeName = data.uiTypeName,
                header = null,
                centerImage = null,
                footer = null,
                url = data.url,
                accessToken = accessToken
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
                // A promotion with no action still shows its image, just with a null tap action.
                null -> null
            }
            // The PR badge header is built from local resources plus the domain's left and right
            // items, and it is always placed over the image. Color.parseColor turns the hex string
            // into an ARGB int for the @ColorInt field.
            InformationViewData(
                notificationId = id,
                name = name,
                uiTypeName = data.uiTypeName,
                header = InformationViewData.Header.TextIcon(
                    text = context.getString(R.string.pr_icon),
                    textColor = Color.parseColor("#5b5b5b"),
                    backGroundDrawableResId = R.drawable.background_pr_icon,
                    textPixelSize = context.resources.getDimension(R.dimen.pop_up_view_pr_text_size),
                    rightItem = data.header.rightItem,
                    leftItem = data.header.leftItem,
                    isOverImage = true
                ),
                centerImage = data.image.let {
                    // The mapped promotion action, or null, becomes the image's tap action.
                    InformationViewData.CenterImage.Image(it, action)
                },
                footer = null,
                url = null,
                accessToken = accessToken
            )
        }
    }
}

@StabilityInferred(parameters = 0)
@Parcelize
data class InformationViewData(
    /* インフォメーションの種類を特定するID */
    val notificationId: String,
    /* 画面に出力するためのネーミング */
    val name: String,
    /* どのUIが利用されたか */
    val uiTypeName: String,
    /* 上部に表れるテキストやアイコンビュー */
    val header: Header?,
    /* 中央に表れるビジュアルと処理 */
    val centerImage: CenterImage?,
    /* ボタンUI */
    val footer: Footer?,
    /* ブラウザ起動時に使用するURL */
    val url: Uri?,
    /* 表示回数制御する場合のアクセストークン */
    val accessToken: String?
  ) : Parcelable {

  /**
   * FOOTERに表示するボタンデータ
   */
  @StabilityInferred(parameters = 0)
  @Parcelize
  data class Footer(
      val isOverImage : Boolean,
      val buttons : List<Button>
      ): Parcelable

  /**
   * title is always present, while action can be null when toPopUpViewData found nothing to map.
   */
  @StabilityInferred(parameters = 1)
  @Parcelize
  data class Button(
      val title: String,
      val action: ButtonIntentAction?
  ): Parcelable

  /**
   * The base type is sealed, so a when over a button action must handle all five subtypes. Because
   * the base is Parcelable, a Button holding any subtype can be parcelled.
   */
  @StabilityInferred(parameters = 1)
  sealed class ButtonIntentAction : Parcelable {
    /**
     * FincWebViewを表示する
     */
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class ShowFincWebViewWithAuth(
      val url: Uri
    ): ButtonIntentAction()

    /**
     * 外部ブラウザを起動する
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class OpenUrlScheme(
      val urlScheme: String
    ): ButtonIntentAction()

    /**
     * @param uniqueKey UniqueKey.KEYのこと
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class TransitionMissionProgramDetail(
        val uniqueKey: String
    ): ButtonIntentAction()

    /**
     * FiNCアプリ内のSubスクリーンに遷移する
     */
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class SubscriptionStore(val request: SubscriptionStoreRequest): ButtonIntentAction(), Parcelable

    /** 閉じる */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data object Close : ButtonIntentAction(), Parcelable
  }

  /**
   * ヘッダー要素の設計
   */
  @StabilityInferred(parameters = 1)
  sealed class Header : Parcelable {

    /**
     * Declared abstract so code holding a Header can read isOverImage without checking whether it
     * is Text or TextIcon.
     */
    abstract val isOverImage: Boolean
    /**
     * テキストのみを変えるUI
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class Text(
        /* テキスト */
        val text: String,
        /* 色 */
        @ColorInt val textColor: Int,
        override val isOverImage: Boolean
    ): Header()

    /**
     * アイコンとテキストを変えるUI
     */
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class TextIcon(
        /* テキスト */
        val text: String,
        /* テキスト色 */
        @ColorInt val textColor: Int,
        /* 背景に設定する色 */
        @ColorRes
        val backGroundDrawableResId: Int?,
        /* テキストサイズ */
        val textPixelSize: Float,
        /* 右に配置するアイテム */
        val rightItem: RightItem?,
        /* 左に配置するアイテム */
        val leftItem: LeftItem?,
        override val isOverImage: Boolean
    ): Header()

  }

  /**
   * センターに表示する画像のデータ
   */
  @StabilityInferred(parameters = 1)
  sealed class CenterImage : Parcelable {
    /**
     * Abstract so a tap handler can read the action from any CenterImage variant without knowing
     * which one it has.
     */
    abstract val action: ImageIntentAction?

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class Image(
        val imageAggregate: ImageAggregate,
        override val action: ImageIntentAction?
    ): CenterImage()

    /**
     * Carries an InformationViewActionLog alongside the image and its action. toPopUpViewData
     * builds only the Image variant.
     */
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class ClientPopupImage(
        val imageAggregate: ImageAggregate,
        override val action: ImageIntentAction?,
        val informationViewActionLog: InformationViewActionLog
    ): CenterImage()
  }

  /**
   * Actions triggered by tapping the center image, kept separate from the button actions.
   */
  @StabilityInferred(parameters = 1)
  sealed class ImageIntentAction: Parcelable {

    @StabilityInferred(parameters = 1)
    @Parcelize
    data class ExternalWebBrowserUrl(
      val uri: String
    ): ImageIntentAction()

    /**
     * Keeps the target URL as given, with withAuth stored as its own field instead of being
     * encoded into a link.
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class InternalWebUrl(
      val uri: String,
      val withAuth: Boolean
    ): ImageIntentAction()

    @StabilityInferred(parameters = 1)
    @Parcelize
    data class OpenFincRebootPlusLp(
        val uri: String
    ) : ImageIntentAction()

    /**
     * A plain object because this transition carries no data.
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    object TransitionFitstatsLP: ImageIntentAction()

    /**
     * Identified by the promotion's permalinkHash.
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class TryDetail(
        val permalinkHash: String
    ): ImageIntentAction()

    /**
     * Carries the signature copied from MissionStartAction.
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class MissionStart(
        val signature: String
    ): ImageIntentAction()

    /**
     * @param uniqueKey UniqueKey.KEYのこと
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class TransitionMissionProgramDetail(
        val uniqueKey: String
    ): ImageIntentAction()
  }
}
