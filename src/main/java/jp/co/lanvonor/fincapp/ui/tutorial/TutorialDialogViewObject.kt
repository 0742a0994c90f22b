/*
 * Serializable data for one tutorial step, passed through fragment arguments. It holds the
 * content, the button settings and where the card sits on screen.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import co.jp.lanvonor.domain.common.Image
import java.io.Serializable

data class TutorialDialogViewObject(
    val image: Image?, // 画像
    val text: String, // 本文
    val hasCloseOption: Boolean, // 閉じるボタンを表示するか否か
    val isLast: Boolean, // 最後のステップであるか。Trueだと次へボタンではなく完了ボタンになります
    val showNextButton: Boolean, // 次へ（完了）ボタンを表示するか
    val position: Position,
    val nextButtonText: String,
    val title: String?,
) : Serializable {
    /**
     * Serializable as well, because it is stored inside the serialized step. The anchor variants
     * carry pixel values, not dp.
     */
    sealed interface Position : Serializable {
        // 画面の下部に配置
        data object Bottom : Position

        // 画面の上部に配置
        data object Top : Position

        // 画面中央に配置
        data object Center : Position

        // 画面の左下に配置
        data object BottomLeft : Position

        // 指定したY座標の下に配置
        data class VerticalAnchor(val yPx: Int) : Position

        // 指定したY座標からカードの高さ分上に、offset分ずらして配置されます。
        data class VerticalAnchorWithOffsetFromBottom(val yPx: Int, val offset: Int) : Position
    }
}
