/*
 * Sealed base of banner action payloads, letting exhaustive when branches cover every subtype.
 */
package com.lanvonor.data.promotion.banner

sealed class PromotionBannerActionDTO
