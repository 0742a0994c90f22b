package com.lanvonor.data.promotion.banner

/**
 * Shared fallback action.
 */
object UnknownActionDTO : PromotionBannerActionDTO()
