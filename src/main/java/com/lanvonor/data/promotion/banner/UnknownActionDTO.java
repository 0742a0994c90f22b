package com.lanvonor.data.promotion.banner;

/**
 * Shared fallback action; the private constructor keeps INSTANCE the only one.
 */
public final class UnknownActionDTO extends PromotionBannerActionDTO {
    public static final UnknownActionDTO INSTANCE = new UnknownActionDTO();

    private UnknownActionDTO() {
        super(null);
    }
}
