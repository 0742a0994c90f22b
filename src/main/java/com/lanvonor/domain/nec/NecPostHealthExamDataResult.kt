/*
 * Outcomes of sending health exam data. Failure is itself sealed, so a when can handle all
 * failures together or give each reason its own branch.
 */
package com.lanvonor.domain.nec

sealed class NecPostHealthExamDataResult {
    object Success : NecPostHealthExamDataResult()
    sealed class Failure : NecPostHealthExamDataResult() {
        object OutOfTerm : Failure()
        object AlreadyUsedQRCode : Failure()
        object OverWritingData : Failure()
        object AlreadyUsedQRCodeByOthers : Failure()
        object InvalidData : Failure()
        object Unknown : Failure()
        object AlreadyLinkedInOtherGovernment : Failure()
    }
}
