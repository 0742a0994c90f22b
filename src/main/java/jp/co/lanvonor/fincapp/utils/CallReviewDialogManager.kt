package jp.co.lanvonor.fincapp.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

object CallReviewDialogManager {

  @JvmStatic
  fun startReview(activity: Activity, onSuccess: () -> Unit) {

    val manager = ReviewManagerFactory.create(activity)
    val request = manager.requestReviewFlow()
    // onSuccess runs only when the request succeeds, and then whether or not the review was
    // actually shown. A failed request calls nothing.
    request.addOnCompleteListener { request ->
      if (request.isSuccessful) {
        // We got the ReviewInfo object
        val reviewInfo = request.result
        val flow = manager.launchReviewFlow(activity, reviewInfo)
        flow.addOnCompleteListener {
          // The flow has finished. No matter the result, we continue our app flow.

          onSuccess()
        }
      }
    }
  }
}
