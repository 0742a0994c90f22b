/*
 * Returns a fixed, hard-coded menu as an RxJava Single, and nothing is read from the network or
 * from storage. fetch builds a new MenuDto on each call and wraps it with Single.just, which hands
 * that value to each subscriber and succeeds without error or delay. The result has the same
 * MenuDto shape that toMenu converts, so it passes through the same mapping path as any other
 * menu.
 */
package com.lanvonor.data.menu

import io.reactivex.Single

/**
 * Holds no fields, so one instance can serve any number of fetch calls.
 */
class MenuMockDataStore {
    /**
     * The MenuDto is built eagerly when fetch is called, not when the Single is subscribed, so all
     * subscribers of one returned Single receive the same instance. Its only section holds nine
     * buttons that span the Plus, Play, Premium and Pro action types, and toMenuSection keeps them
     * in this order. The inquiry button's OpenGroupChatRoom carries group id 9769, which
     * toActionType copies into the domain action.
     */
    fun fetch(): Single<MenuDto> =
        Single.just(
            MenuDto(
                UserSummaryDto(
                    "あなたはhogehoge会員です", "無料期間は~~~までです",
                    "https://assets-stg.cdn.example/tegata_front/assets/subscription/play_professional_support-d9bc1b45e642c396b15cd7173d0c6fd0a0423c8ee20fa484ad31934a7a086fe4.png"
                ),
                MenuSectionDto(
                    "hogehoge",
                    listOf(
                        MenuActionButtonDto(
                            "よくある質問", MenuActionTypeDto.OpenFincPlusFaq,
                            "https://assets.cdn.example/tegata_front/assets/subscription/play_faq-8cdbbfd4ff59991b3c2f06eb9d9f4429d213d4f6057c31473bd96ca75acacc3d.png"),
                        MenuActionButtonDto(
                            "お問い合わせ",MenuActionTypeDto.OpenGroupChatRoom(9769),
                            "https://assets.cdn.example/rarecoil/menu/menu-plus-inquiry.png"
                        ),
                        MenuActionButtonDto(
                            "Example Plus",MenuActionTypeDto.OpenFincPlusServicePage,
                            "https://assets.cdn.example/rarecoil/menu/menu-example-plus-icon-black.png"
                        ),
                        MenuActionButtonDto(
                            "専門家相談", MenuActionTypeDto.OpenFincPlayProfessionalConsultingPage,
                            "https://assets.cdn.example/tegata_front/assets/subscription/play_professional_support-d9bc1b45e642c396b15cd7173d0c6fd0a0423c8ee20fa484ad31934a7a086fe4.png"
                        ),
                        MenuActionButtonDto(
                            "FAQ", MenuActionTypeDto.OpenFincPlayFaq,
                            "https://assets.cdn.example/tegata_front/assets/subscription/play_faq-8cdbbfd4ff59991b3c2f06eb9d9f4429d213d4f6057c31473bd96ca75acacc3d.png"
                        ),
                        MenuActionButtonDto(
                            "", MenuActionTypeDto.OpenFincPlayServicePage,
                            "https://assets.cdn.example/rarecoil/menu/menu-example-play-logo.png"
                        ),
                        MenuActionButtonDto(
                            "", MenuActionTypeDto.OpenFincPremiumServicePage,
                            "https://assets.cdn.example/rarecoil/menu/menu-example-premium-logo.png"
                        ),
                        MenuActionButtonDto(
                            "", MenuActionTypeDto.OpenFincProServicePage,
                            "https://assets.cdn.example/rarecoil/menu/menu-example-pro-logo.png"
                        ),
                        MenuActionButtonDto(
                            "優待サービス",MenuActionTypeDto.OpenFincProPreferentialTreatmentPage,
                            "https://assets.cdn.example/rarecoil/menu/menu-example-pro-preferential_treatment.png"
                        )
                    )
                )
            )
        )
}
