package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.annotation.StringRes
import com.lanvonor.domain.meal.advice.MealAdvices
import java.io.Serializable
import jp.co.fincapp.R

sealed class MealAdvicesViewObject: Serializable{

    object Loading: MealAdvicesViewObject()
    data class Success(
        val advices: MealAdvices
    ): MealAdvicesViewObject()
    /**
     * Single failure state with no error detail, so the whole notification uses one fixed message.
     */
    object Failure: MealAdvicesViewObject(){
        /**
         * どのような種類のエラーでも一律で表示する通知なのでここで定義
         */
        @StringRes val notificationText: Int = R.string.meal_advice_load_failure_text
    }
}
