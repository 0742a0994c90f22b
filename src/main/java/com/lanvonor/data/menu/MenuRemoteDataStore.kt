/*
 * Turns the menu service's protobuf response into the app's menu DTOs. fetch maps the Single
 * returned by fetchMenu, so a failed request, or an exception thrown while mapping, reaches the
 * subscriber as the Single's error. The user summary becomes a UserSummaryDto, and the plan
 * section becomes a MenuSectionDto with one MenuActionButtonDto per button, keeping the response's
 * button order.
 */
package com.lanvonor.data.menu

import io.reactivex.Single
import jp.co.lanvonor.proto.MenuProto

class MenuRemoteDataStore(private val menuApiService: MenuApiService) {
    fun fetch(): Single<MenuDto> {
        return menuApiService.fetchMenu().map {
            // Only the original variant of the logo image is read; its URL is kept as a plain
            // string.
            val profileSectionDto = UserSummaryDto(
                it.data.userSummary.caption,
                it.data.userSummary.subCaption,
                it.data.userSummary.logoImage.original.url
            )

            val usersPlanSectionDto = MenuSectionDto(
                it.data.planSection.title,
                it.data.planSection.actionButtonsList.map { button ->
                    MenuActionButtonDto(
                        button.title,
                        when (button.actionType.type) {
                            // Proto enums give UNRECOGNIZED for numbers this client doesn't know,
                            // so newer server action types, and a null type, land on Unknown
                            // instead of failing the mapping.
                            MenuProto.ActionType.UNKNOWN,
                            MenuProto.ActionType.UNRECOGNIZED,
                            null -> MenuActionTypeDto.Unknown
                            MenuProto.ActionType.OPEN_FINC_PLAY_PROFESSIONAL_CONSULTING_PAGE -> MenuActionTypeDto.OpenFincPlayProfessionalConsultingPage
                            MenuProto.ActionType.OPEN_FINC_PLAY_FAQ -> MenuActionTypeDto.OpenFincPlayFaq
                            MenuProto.ActionType.OPEN_FINC_PLAY_SERVICE_PAGE -> MenuActionTypeDto.OpenFincPlayServicePage
                            MenuProto.ActionType.OPEN_FINC_PLUS_FAQ -> MenuActionTypeDto.OpenFincPlusFaq
                            MenuProto.ActionType.OPEN_FINC_PLUS_SERVICE_PAGE -> MenuActionTypeDto.OpenFincPlusServicePage
                            MenuProto.ActionType.OPEN_FINC_PREMIUM_SERVICE_PAGE -> MenuActionTypeDto.OpenFincPremiumServicePage
                            MenuProto.ActionType.OPEN_FINC_PREMIUM_PROFESSIONAL_CONSULTING_PAGE -> MenuActionTypeDto.OpenFincPremiumProfessionalConsultingPage
                            MenuProto.ActionType.OPEN_FINC_PREMIUM_FAQ -> MenuActionTypeDto.OpenFincPremiumFaq
                            MenuProto.ActionType.OPEN_FINC_PRO_PREFERENTIAL_TREATMENT_PAGE -> MenuActionTypeDto.OpenFincProPreferentialTreatmentPage
                            MenuProto.ActionType.OPEN_FINC_PRO_SERVICE_PAGE -> MenuActionTypeDto.OpenFincProServicePage
                            // This is the only action whose DTO carries data: the group id read
                            // from the same actionType message.
                            MenuProto.ActionType.OPEN_GROUP_CHAT_ROOM -> MenuActionTypeDto.OpenGroupChatRoom(
                                button.actionType.broadcastPostGroupId
                            )
                        },
                        button.image.original.url
                    )
                }
            )

            // The result carries only these two sections.
            MenuDto(profileSectionDto, usersPlanSectionDto)
        }
    }
}
