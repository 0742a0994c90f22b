/*
 * Serializable result of tapping a notification: either nothing to do, or the advice content to
 * show in detail.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import com.lanvonor.domain.meal.advice.MealAdviceContent
import java.io.Serializable

sealed class ClickNotificationClickAction : Serializable {

    // アドバイス詳細の表示をする必要がない場合
    object DoNothing : ClickNotificationClickAction()

    // アドバイス詳細を表示する場合
    data class ShowContent(val advice: MealAdviceContent) : ClickNotificationClickAction()
}
