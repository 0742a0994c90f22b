package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import jp.co.fincapp.R

sealed class PhotoMarkStatus {
    abstract val isVisible: Boolean
    abstract val imageResource: Int

    object AnalysisSuccess : PhotoMarkStatus() {
        override val isVisible: Boolean = true
        override val imageResource: Int = R.drawable.ic_lifelog_meal_recording_done_16
    }
    object AnalysisFailure : PhotoMarkStatus() {
        override val isVisible: Boolean = true
        override val imageResource: Int = R.drawable.ic_lifelog_meal_recording_notfound_16
    }
    object WithoutAnalysis : PhotoMarkStatus() {
        override val isVisible: Boolean = false
        override val imageResource: Int = 0
    }
}
