package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import com.lanvonor.domain.meal.AnalyticsStatus
import com.lanvonor.domain.meal.UserMealCourse

fun UserMealCourse.toPhotoMark(): PhotoMarkStatus  {
  val analysis = userMealCourseImage?.analyticsStatus ?: return PhotoMarkStatus.WithoutAnalysis
  return when {
    analysis == AnalyticsStatus.MANUAL -> PhotoMarkStatus.WithoutAnalysis
    isAnalyticsSucceeded -> PhotoMarkStatus.AnalysisSuccess
    else -> PhotoMarkStatus.AnalysisFailure
  }
}
