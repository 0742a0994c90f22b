/*
 * Extension functions that read the body composition proto: a usability check, conversion of
 * unusable content and its popup action, and mapping of element actions to domain detail types.
 * The repository calls isUsableContent first and reads the unusable content only when that check
 * fails. The popup conversion runs only for a SHOW_POPUP action.
 */
@file:JvmName("BodyCompositionRepositoryImplKt")

package com.lanvonor.data.weight

import co.jp.lanvonor.domain.common.ImageAggregate

import com.lanvonor.data.common.toImage
import com.lanvonor.domain.weight.BodyCompositionAction
import com.lanvonor.domain.weight.BodyCompositionActionType
import com.lanvonor.domain.weight.BodyCompositionContent
import com.lanvonor.domain.weight.BodyCompositionContentAction
import com.lanvonor.domain.weight.BodyCompositionPopupAction

import jp.co.lanvonor.proto.record.weight.BodyCompositionProto

// The board is usable when the response carries no unusable content.
internal fun BodyCompositionProto.BodyCompositionBoardResponse.isUsableContent(): Boolean {
    // The oneof case is NOT_SET only when no unusable content field was sent, so any value set in
    // it makes the board unusable.
    return data.unusableContentOptionalCase == BodyCompositionProto.BodyCompositionBoard.UnusableContentOptionalCase.UNUSABLECONTENTOPTIONAL_NOT_SET
}

internal fun BodyCompositionProto.BodyCompositionUnusableContent.createUnusableContentData(): BodyCompositionContent.BodyCompositionUnusableContent {
    return BodyCompositionContent.BodyCompositionUnusableContent(
        this.iconImage.original.url,
        this.bodyText,
        this.createBodyCompositionContentAction()
    )
}

private fun BodyCompositionProto.BodyCompositionUnusableContent.createBodyCompositionContentAction(): BodyCompositionContentAction {
    // A null type returns Unknown at once through the elvis. Only SHOW_POPUP yields a popup; every
    // other type, unrecognized values included, falls to Unknown.
    return when (this.action.type ?: return BodyCompositionContentAction.Unknown) {
        BodyCompositionProto.BodyCompositionUnusableContent.ActionType.SHOW_POPUP -> {
            this.action.popup.createPopupData()
        }
        else -> {
            BodyCompositionContentAction.Unknown
        }
    }
}

private fun BodyCompositionProto.BodyCompositionPopup.createPopupData(): BodyCompositionContentAction.ShowPopup {
    // The original size is always converted, while medium and small are converted only when
    // non-null and are otherwise passed on as null.
    val imageAggregate = ImageAggregate(
        this.promotionImage.original.toImage(),
        this.promotionImage.medium?.toImage(),
        this.promotionImage.small?.toImage()
    )
    // fincPlusLpType is passed unchanged into the popup's domain action.
    val fincPlusLPAction = BodyCompositionPopupAction.OpenFincPlusLP(this.action.fincPlusLpType)
    return BodyCompositionContentAction.ShowPopup(imageAggregate, fincPlusLPAction)
}

fun BodyCompositionProto.BodyCompositionAction.convert(): BodyCompositionAction.OpenBodyCompositionDetail = BodyCompositionAction.OpenBodyCompositionDetail(
    actionType = this.getActionType()
)

/**
 * Maps each of the ten known proto detail types to the domain type of the same name. Any other
 * value, such as an unset or unrecognized one, becomes UNKNOWN, and the repository then filters
 * those elements out.
 */
private fun BodyCompositionProto.BodyCompositionAction.getActionType() = when (this.type) {
    BodyCompositionProto.BodyCompositionActionType.SHOW_BMI_DETAIL -> BodyCompositionActionType.SHOW_BMI_DETAIL
    BodyCompositionProto.BodyCompositionActionType.SHOW_MUSCLE_DETAIL -> BodyCompositionActionType.SHOW_MUSCLE_DETAIL
    BodyCompositionProto.BodyCompositionActionType.SHOW_BONE_DETAIL -> BodyCompositionActionType.SHOW_BONE_DETAIL
    BodyCompositionProto.BodyCompositionActionType.SHOW_VIS_FAT_DETAIL -> BodyCompositionActionType.SHOW_VIS_FAT_DETAIL
    BodyCompositionProto.BodyCompositionActionType.SHOW_WATER_DETAIL -> BodyCompositionActionType.SHOW_WATER_DETAIL
    BodyCompositionProto.BodyCompositionActionType.SHOW_BMR_DETAIL -> BodyCompositionActionType.SHOW_BMR_DETAIL
    BodyCompositionProto.BodyCompositionActionType.SHOW_BODY_AGE_DETAIL -> BodyCompositionActionType.SHOW_BODY_AGE_DETAIL
    BodyCompositionProto.BodyCompositionActionType.SHOW_SUB_FAT_DETAIL -> BodyCompositionActionType.SHOW_SUB_FAT_DETAIL
    BodyCompositionProto.BodyCompositionActionType.SHOW_PROTEIN_DETAIL -> BodyCompositionActionType.SHOW_PROTEIN_DETAIL
    BodyCompositionProto.BodyCompositionActionType.SHOW_BODY_FAT_DETAIL -> BodyCompositionActionType.SHOW_BODY_FAT_DETAIL
    else -> BodyCompositionActionType.UNKNOWN
}
