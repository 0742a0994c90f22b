/*
 * Says what each plan menu button opens. Each case carries the string that names it in click logs.
 * The group chat case also carries the id of the room it opens.
 */
package com.lanvonor.domain.menu

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

/**
 * What a plan menu button opens; logParamsActionValue names it in click logs.
 */
sealed class MenuActionType(val logParamsActionValue: String) {
    /**
     * Each object is one shared instance. Its string is only the log value, not the screen it
     * leads to.
     */
    object OpenFincProServicePage : MenuActionType("open_finc_pro_service_page")
    object OpenFincProPreferentialTreatmentPage : MenuActionType("open_finc_pro_preferential_treatment_page")
    object OpenFincPlayServicePage : MenuActionType("open_finc_play_service_page")
    object OpenFincPlayProfessionalConsultingPage : MenuActionType("open_finc_play_professional_consulting_page")
    object OpenFincPlayFaq : MenuActionType("open_finc_play_faq")
    /**
     * The log value leaves "reboot" out of the name, as does OpenFincPlusRebootFaq below.
     */
    object OpenFincPlusRebootServicePage : MenuActionType("open_finc_plus_service_page")
    object OpenFincPlusRebootFaq : MenuActionType("open_finc_plus_faq")
    object OpenFincPremiumFaq : MenuActionType("open_finc_premium_faq")
    object OpenFincPremiumServicePage : MenuActionType("open_finc_premium_service_page")
    object OpenFincPremiumProfessionalConsultingPage : MenuActionType("open_finc_premium_professional_consulting_page")

    /** The support chat of the plan, a broadcast-post group room. */
    data class OpenGroupChatRoom(val broadcastPostGroupId: Long) : MenuActionType("open_group_chat_room") {
        /**
         * This is built anew on each read. toInt() keeps only the low 32 bits of the Long, so only
         * ids up to Int.MAX_VALUE pass through unchanged.
         */
        val broadcastPostGroupRoomUniqueIdentifier: FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier
            get() = FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier(
                FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.BroadcastPostGroupId(broadcastPostGroupId.toInt())
            )
    }

    /**
     * This case is logged as "unknown" and carries no data.
     */
    object Unknown : MenuActionType("unknown")
}
