package com.lanvonor.domain.common.model.newtrial

/**
 * A campaign carousel component ("carousel_standard"). The app reads nothing of its data.
 */
class FincTryCampaignCarousel : FincTryComponentData
