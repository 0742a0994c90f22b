package com.lanvonor.domain.common.model.newtrial

/**
 * A featured carousel component ("carousel_featured"). The app reads nothing of its data.
 */
class FincTryCarouselFeatured : FincTryComponentData
