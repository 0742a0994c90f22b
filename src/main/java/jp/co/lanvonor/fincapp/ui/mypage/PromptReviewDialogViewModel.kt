/*
 * Connects the review use case to the dialog. The emissions of its processor are exposed as
 * LiveData. markAsRequested sends a store request, and its outcome comes back through that same
 * stream.
 */
package jp.co.lanvonor.fincapp.ui.mypage

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.review.ReviewMarkAsRequested
import com.lanvonor.domain.review.ReviewMarkAsRequestedUseCase

/**
 * [PromptReviewDialog]に必要なViewModel
 */
class PromptReviewDialogViewModel(
    private val reviewMarkAsRequestedUseCase: ReviewMarkAsRequestedUseCase,
) : ViewModel() {
    val response = LiveDataReactiveStreams.fromPublisher(reviewMarkAsRequestedUseCase.processor)

    fun markAsRequested() {
        reviewMarkAsRequestedUseCase.markAsRequested(request = ReviewMarkAsRequested.store())
    }

    /**
     * Releases the use case when this view model is destroyed.
     */
    override fun onCleared() {
        reviewMarkAsRequestedUseCase.clear()
    }
}
