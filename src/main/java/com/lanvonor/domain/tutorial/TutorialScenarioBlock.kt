/*
 * Describes one serializable tutorial step: background image, balloon text, screen type, optional
 * finger animation, button settings and log settings.
 */
package com.lanvonor.domain.tutorial

import co.jp.lanvonor.domain.common.Image
import java.io.Serializable

data class TutorialScenarioBlock(
    val imageDetail: Image?,                        // 背景画像
    val text: String,                               // フキダシに描画する文言
    val tutorialScreen: TutorialScreen,             // 画面のタイプ
    val finger: Finger? = null,                     // Finger のアニメーション
    val hasBalloonNext: Boolean = true,             // フキダシの次へボタン
    val hasCloseOption: Boolean = false,            // 画面右上×ボタン
    val isLast: Boolean = false,                    // 最後のシーン
    val tutorialLog: TutorialLog? = null,           // チュートリアルのログ
    val identifier: String? = null,                 // ハイライトする画面の識別Id. nullはハイライトしない
    val nextButtonText: String = "次へ",
    val title: String? = null                       //ポップアップのタイトル
) : Serializable {
    /**
     * Starts at 0 and changes only through setIndex, which TutorialScenario.nextBlock calls with
     * the block's list position.
     */
    var index: Int? = 0
        private set

    fun setIndex(i: Int) {
        index = i
    }
}
