/*
 * Carries a single state string and can be used wherever FincTryComponentData is expected.
 */
package com.lanvonor.domain.common.model.trycontent

import com.lanvonor.domain.common.model.newtrial.FincTryComponentData

data class FincTryCommentFooter(
    val state: String
): FincTryComponentData
