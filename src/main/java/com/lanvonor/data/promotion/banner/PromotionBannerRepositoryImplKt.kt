@file:JvmName("PromotionBannerRepositoryImplKt")

package com.lanvonor.data.promotion.banner

import com.lanvonor.domain.promotion.banner.PromotionBanner

/**
 * Every banner maps to TextContent; key and displayText pass through unchanged.
 */
fun PromotionBannersDTO.toPromotionBanner(): PromotionBanner {
    // Exhaustive over the sealed DTO type; UnknownActionDTO yields null, so the banner carries no
    // action.
    val action: PromotionBanner.Action? = when (action) {
        is ExternalBrowserActionDTO -> PromotionBanner.Action.ExternalBrowserAction(
                url = (action as ExternalBrowserActionDTO).url,
                withAuth = (action as ExternalBrowserActionDTO).isWithAuth
        )
        is InternalWebActionDTO -> PromotionBanner.Action.InternalWebAction(
                url = (action as InternalWebActionDTO).url,
                withAuth = (action as InternalWebActionDTO).isWithAuth
        )
        is TryDetailActionDTO -> PromotionBanner.Action.TryDetailAction(
                permalinkHash = (action as TryDetailActionDTO).permalinkHash
        )
        is MissionStartActionDTO -> PromotionBanner.Action.MissionStartAction(
                signature = (action as MissionStartActionDTO).signature
        )
        is UnknownActionDTO -> null
    }
    return PromotionBanner.TextContent(
            key = key,
            displayText = displayText,
            action = action
    )
}
