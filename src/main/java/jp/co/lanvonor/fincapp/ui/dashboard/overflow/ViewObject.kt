/*
 * Converts domain menu buttons and action types into the view objects the overflow screen uses. A
 * button's title, image and title flag are copied as they are. Its action type is mapped case by
 * case: most cases become an in-app web page with a fixed address and a title string resource, and
 * one FAQ becomes a help entry. The group chat and preferential treatment cases keep their own
 * data. Every mapped case carries the domain log value through unchanged for analytics.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow

import co.jp.lanvonor.domain.overflow.ActionTypeButton

import com.lanvonor.domain.menu.MenuActionType

import jp.co.fincapp.R

/**
 * The log value is passed twice: once to the button itself and once inside the converted action.
 * The view model's logging reads the copy inside the action.
 */
fun ActionTypeButton.toViewObject(): ActionTypeButtonViewObject =
    ActionTypeButtonViewObject(
        title = title,
        actionTypeViewObject = actionType.toViewObject(),
        imageUrl = imageUrl,
        showTitle = showTitle,
        logParamsActionValue = actionType.logParamsActionValue,
    )

fun MenuActionType.toViewObject(): MenuActionTypeViewObject {
    // The when has no else branch, so adding a MenuActionType subtype needs a matching branch
    // here.
    return when (this) {
        is MenuActionType.Unknown -> {
            MenuActionTypeViewObject.Unknown
        }
        is MenuActionType.OpenFincPlusRebootFaq -> {
            // Unlike the web cases, this carries only a title resource and the log value.
            MenuActionTypeViewObject.OpenHelp(
                title = R.string.open_finc_plus_reboot_faq,
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenFincPlusRebootServicePage -> {
            MenuActionTypeViewObject.OpenInternalWeb(
                url = "https://info.app.example/service_info/plus/service",
                title = R.string.open_finc_plus_reboot_service_page,
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenFincPlayFaq -> {
            MenuActionTypeViewObject.OpenInternalWeb(
                url = "https://play.app.example/faq?with_auth=true",
                title = R.string.open_finc_play_faq,
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenFincPlayProfessionalConsultingPage -> {
            // This case and the premium consulting case share one title resource and differ only
            // in address and log value.
            MenuActionTypeViewObject.OpenInternalWeb(
                url = "https://premium.app.example/play/services/professional?with_auth=true",
                title = R.string.professional_consultant,
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenFincPlayServicePage -> {
            MenuActionTypeViewObject.OpenInternalWeb(
                url = "https://play.app.example/landing_page",
                title = R.string.open_finc_play_service_page,
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenFincPremiumFaq -> {
            MenuActionTypeViewObject.OpenInternalWeb(
                url = "https://premium.app.example/premium/services?page=faq&with_auth=true",
                title = R.string.open_finc_preium_faq,
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenFincPremiumProfessionalConsultingPage -> {
            MenuActionTypeViewObject.OpenInternalWeb(
                url = "https://premium.app.example/premium/services?page=professionals&with_auth=true",
                title = R.string.professional_consultant,
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenFincPremiumServicePage -> {
            MenuActionTypeViewObject.OpenInternalWeb(
                url = "https://premium.app.example/premium/landing_pages",
                title = R.string.open_finc_premium_service_page,
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenFincProServicePage -> {
            MenuActionTypeViewObject.OpenInternalWeb(
                url = "https://premium.app.example/pro/landing_pages",
                title = R.string.open_finc_pro_service_page,
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenFincProPreferentialTreatmentPage -> {
            // Holds only the log value; no address or title is attached here.
            MenuActionTypeViewObject.OpenFincProPreferentialTreatmentPage(
                logParamsActionValue = logParamsActionValue,
            )
        }
        is MenuActionType.OpenGroupChatRoom -> {
            // Keeps the domain room identifier so the chosen room can be opened.
            MenuActionTypeViewObject.OpenGroupChatRoom(
                broadcastPostGroupRoomUniqueIdentifier = broadcastPostGroupRoomUniqueIdentifier,
                logParamsActionValue = logParamsActionValue,
            )
        }
    }
}
