/*
 * Maps the data-layer banner DTO to the domain PromotionBanner, converting its action into the
 * matching domain action type.
 */
@file:JvmName("PromotionBannerRepositoryImplKt")

package com.lanvonor.data.promotion.banner

import com.lanvonor.domain.promotion.banner.PromotionBanner

fun PromotionBannersDTO.toPromotionBanner(): PromotionBanner {
    // The when has no else, so a new sealed subtype stops compilation until it is mapped here;
    // UnknownActionDTO becomes a null action.
    val action: PromotionBanner.Action? = when (action) {
        is ExternalBrowserActionDTO -> PromotionBanner.Action.ExternalBrowserAction(
                url = action.url,
                withAuth = action.isWithAuth
        )
        is InternalWebActionDTO -> PromotionBanner.Action.InternalWebAction(
                url = action.url,
                withAuth = action.isWithAuth
        )
        is TryDetailActionDTO -> PromotionBanner.Action.TryDetailAction(
                permalinkHash = action.permalinkHash
        )
        is MissionStartActionDTO -> PromotionBanner.Action.MissionStartAction(
                signature = action.signature
        )
        is UnknownActionDTO -> null
    }
    // The result is always TextContent, whatever the action.
    return PromotionBanner.TextContent(
            key = key,
            displayText = displayText,
            action = action
    )
}
