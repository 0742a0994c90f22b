/*
 * Maps domain body-composition boards into view objects and builds popup data from them. The base
 * mapper dispatches by subtype. Each board maps its header and numbers its elements by list
 * position. Each element's action becomes an OpenDetailBodyComposition whose detail Type comes
 * from a fixed table. Unusable boards also map their content, whose ShowPopup action can later
 * become InformationViewData via createPopupViewData.
 */
@file:JvmName("BodyCompositionBoardViewObjectKt")

package jp.co.lanvonor.fincapp.ui.mypage.weight

import android.content.Context
import android.graphics.Color

import com.lanvonor.domain.mydata.Type
import com.lanvonor.domain.popup.CloseButton
import com.lanvonor.domain.popup.InformationViewActionLog
import com.lanvonor.domain.popup.PrIcon
import com.lanvonor.domain.weight.BodyCompositionAction
import com.lanvonor.domain.weight.BodyCompositionActionType
import com.lanvonor.domain.weight.BodyCompositionBoard
import com.lanvonor.domain.weight.BodyCompositionBoardBase
import com.lanvonor.domain.weight.BodyCompositionContent
import com.lanvonor.domain.weight.BodyCompositionContentAction
import com.lanvonor.domain.weight.BodyCompositionElement
import com.lanvonor.domain.weight.BodyCompositionHeader
import com.lanvonor.domain.weight.BodyCompositionPopupAction
import com.lanvonor.domain.weight.BodyCompositionUnusableBoard

import jp.co.lanvonor.fincapp.ui.popup.InformationViewData
import jp.co.fincapp.R

/**
 * The when has no else, so it must cover both subtypes. The inner calls resolve through the smart
 * cast to the subtype extensions, so there is no recursion.
 */
fun BodyCompositionBoardBase.toViewObject(): BodyCompositionBoardBaseViewObject =
    when (this) {
        is BodyCompositionBoard -> toViewObject()
        is BodyCompositionUnusableBoard -> toViewObject()
    }

/**
 * The index is the element's position in the domain list, with the first element getting 0. It is
 * assigned before any filtering, so a filtered list can have gaps.
 */
fun BodyCompositionBoard.toViewObject(): BodyCompositionBoardViewObject =
    BodyCompositionBoardViewObject(
        bodyCompositionHeader = bodyCompositionHeader.toViewObject(),
        bodyCompositionElements = bodyCompositionElements.mapIndexed { index, bodyCompositionElement ->
            bodyCompositionElement.toViewObject(index)
        }
    )

/**
 * Uses the same element numbering as the usable board and adds the unusable content as the third
 * argument.
 */
fun BodyCompositionUnusableBoard.toViewObject(): BodyCompositionUnusableBoardViewObject =
    BodyCompositionUnusableBoardViewObject(
        bodyCompositionHeader.toViewObject(),
        bodyCompositionElements.mapIndexed { index, bodyCompositionElement ->
            bodyCompositionElement.toViewObject(index)
        },
        bodyUnusableBodyCompositionContent.toViewObject()
    )

fun BodyCompositionHeader.toViewObject(): BodyCompositionHeaderViewObject =
    BodyCompositionHeaderViewObject(
        header,
        date
    )

fun BodyCompositionElement.toViewObject(index: Int): BodyCompositionElementViewObject =
    BodyCompositionElementViewObject(
        index,
        bodyCompositionName,
        value,
        unit,
        iconImageUrl,
        actionType.toViewObject()
    )

/**
 * OpenBodyCompositionDetail is the only branch, so the return type is narrowed. The detail Type
 * may be null, and a null Type marks the action invalid.
 */
fun BodyCompositionAction.toViewObject(): BodyCompositionActionViewObject.OpenDetailBodyComposition =
    when (this) {
        is BodyCompositionAction.OpenBodyCompositionDetail -> BodyCompositionActionViewObject.OpenDetailBodyComposition(
            getDetailType(actionType),
            actionType
        )
    }

/**
 * For example, SHOW_BONE_DETAIL gives Type.BONE_MASS, while UNKNOWN gives null and so produces an
 * invalid, filtered-out action. The when has no else, so adding an enum constant requires a new
 * branch here.
 */
private fun getDetailType(type: BodyCompositionActionType): Type? =
    when (type) {
        BodyCompositionActionType.SHOW_BMI_DETAIL -> Type.BMI
        BodyCompositionActionType.SHOW_MUSCLE_DETAIL -> Type.SKELETAL_MUSCLE
        BodyCompositionActionType.SHOW_BONE_DETAIL -> Type.BONE_MASS
        BodyCompositionActionType.SHOW_VIS_FAT_DETAIL -> Type.FINC_SMART_SCALE_VISCERAL_FAT
        BodyCompositionActionType.SHOW_WATER_DETAIL -> Type.WATER
        BodyCompositionActionType.SHOW_BMR_DETAIL -> Type.BMR
        BodyCompositionActionType.SHOW_BODY_AGE_DETAIL -> Type.BODY_AGE
        BodyCompositionActionType.SHOW_SUB_FAT_DETAIL -> Type.SUB_FAT
        BodyCompositionActionType.SHOW_PROTEIN_DETAIL -> Type.PROTEIN
        BodyCompositionActionType.SHOW_BODY_FAT_DETAIL -> Type.FINC_SMART_SCALE_BODY_FAT
        BodyCompositionActionType.UNKNOWN -> null
    }

/**
 * Only the unusable-content subtype exists, so the result type is narrowed to it.
 */
fun BodyCompositionContent.toViewObject(): BodyCompositionContentViewObject.BodyCompositionUnusableContentViewObject =
    when (this) {
        is BodyCompositionContent.BodyCompositionUnusableContent -> BodyCompositionContentViewObject.BodyCompositionUnusableContentViewObject(
            iconImageUrl,
            body_text,
            action.toViewObject()
        )
    }

/**
 * ShowPopup keeps the image and maps the optional popup action, which stays null when absent. Any
 * other action becomes Unknown.
 */
fun BodyCompositionContentAction.toViewObject(): BodyCompositionContentActionViewObject =
    when (this) {
        is BodyCompositionContentAction.ShowPopup -> BodyCompositionContentActionViewObject.ShowPopup(
            image,
            actionType = action?.toViewObject()
        )
        else -> BodyCompositionContentActionViewObject.Unknown
    }

/**
 * Returns popup data only when actionType is OpenFincPlusLP. A null actionType gives null, so
 * callers must handle the case with no popup.
 */
fun BodyCompositionContentActionViewObject.ShowPopup.createPopupViewData(context: Context): InformationViewData? {
    val popupActionType = actionType
    if (popupActionType is BodyCompositionPopupActionTypeViewObject.OpenFincPlusLP) {
        val olPtext = context.getString(R.string.pr_icon)
        // The header text and its size come from resources. getDimension returns a pixel value
        // scaled for the device.
        val popupHeader = InformationViewData.Header.TextIcon(
            olPtext,
            Color.parseColor("#5b5b5b"),
            R.drawable.background_pr_icon,
            context.resources.getDimension(R.dimen.pop_up_view_pr_text_size),
            CloseButton,
            PrIcon,
            true
        )
        // Tapping the image passes the launch action's URI as a string and logs action_type
        // show_finc_plus_lp under mypage_weight_home.
        val centerImage = InformationViewData.CenterImage.ClientPopupImage(
            image,
            InformationViewData.ImageIntentAction.OpenFincRebootPlusLp(popupActionType.plusLpLaunchAction.uri.toString()),
            InformationViewActionLog("mypage_weight_home", mutableMapOf("action_type" to "show_finc_plus_lp"))
        )

        // Only the header and the center image are filled; the last three arguments are null.
        return InformationViewData(
            "",
            "",
            "promotion_content",
            popupHeader,
            centerImage,
            null,
            null,
            null
        )
    }
    return null
}

/**
 * There is a single subtype, so the result is always OpenFincPlusLP carrying openPlusLPType.
 */
fun BodyCompositionPopupAction.toViewObject(): BodyCompositionPopupActionTypeViewObject.OpenFincPlusLP =
    when (this) {
        is BodyCompositionPopupAction.OpenFincPlusLP -> BodyCompositionPopupActionTypeViewObject.OpenFincPlusLP(openPlusLPType)
    }
