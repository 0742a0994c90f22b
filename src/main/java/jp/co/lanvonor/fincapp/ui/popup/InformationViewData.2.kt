package jp.co.lanvonor.fincapp.ui.popup

import android.net.Uri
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
 * Parcelized as a whole, so every property type, including the nested sealed classes and the
 * domain types, must be parcelable too. Header, centerImage and footer may each be null.
 */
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
   * Action is nullable, so a button can carry no intent action.
   */
  @StabilityInferred(parameters = 1)
  @Parcelize
  data class Button(
      val title: String,
      val action: ButtonIntentAction?
  ): Parcelable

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
     * Abstract, so every variant must supply it and callers can read it without matching the
     * subtype.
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
     * Declared on the sealed parent, so it can be read without matching the subtype. It may be
     * null.
     */
    abstract val action: ImageIntentAction?

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class Image(
        val imageAggregate: ImageAggregate,
        override val action: ImageIntentAction?
    ): CenterImage()

    /**
     * Same as Image apart from the InformationViewActionLog it carries.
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
   * Kept apart from ButtonIntentAction. Its TransitionMissionProgramDetail is a distinct type with
   * the same field, and the two are not interchangeable.
   */
  @StabilityInferred(parameters = 1)
  sealed class ImageIntentAction: Parcelable {

    /**
     * Unlike ShowFincWebViewWithAuth, the URLs in these actions are held as String, not Uri.
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    data class ExternalWebBrowserUrl(
      val uri: String
    ): ImageIntentAction()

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
     * Carries no data, so one instance serves every use.
     */
    @StabilityInferred(parameters = 1)
    @Parcelize
    object TransitionFitstatsLP: ImageIntentAction()

    @StabilityInferred(parameters = 1)
    @Parcelize
    data class TryDetail(
        val permalinkHash: String
    ): ImageIntentAction()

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
