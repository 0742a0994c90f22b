/*
 * Closed set of actions a menu button can trigger, grouped by tab; every member is a stateless
 * singleton except OpenGroupChatRoom, which alone carries an identifier.
 */
package com.lanvonor.data.menu

sealed class MenuActionTypeDto {
    object Unknown : MenuActionTypeDto()

    // Plusタブ
    object OpenFincPlusFaq : MenuActionTypeDto() // 「よくある質問」ボタン
    /**
     * Being a data class, two instances are equal when their broadcastPostGroupId matches, and
     * toActionType copies this id into the domain action.
     */
    data class OpenGroupChatRoom(val broadcastPostGroupId: Long) : MenuActionTypeDto() // 「お問い合わせ」ボタン
    object OpenFincPlusServicePage : MenuActionTypeDto() // ロゴ

    // Playタブ
    object OpenFincPlayProfessionalConsultingPage : MenuActionTypeDto() // 「専門家相談」ボタン
    object OpenFincPlayFaq : MenuActionTypeDto() // 「FAQ」ボタン
    object OpenFincPlayServicePage : MenuActionTypeDto() // ロゴ

    // Premiumタブ
    object OpenFincPremiumServicePage : MenuActionTypeDto() // ロゴ
    object OpenFincPremiumProfessionalConsultingPage : MenuActionTypeDto()
    object OpenFincPremiumFaq : MenuActionTypeDto()

    // Proタブ
    object OpenFincProServicePage : MenuActionTypeDto()  // ロゴ
    object OpenFincProPreferentialTreatmentPage : MenuActionTypeDto() // 「優待サービス」ボタン
}
