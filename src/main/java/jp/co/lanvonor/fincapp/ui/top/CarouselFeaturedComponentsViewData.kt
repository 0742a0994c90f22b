/*
 * Wraps a featured carousel as a TopItemViewData item and exposes its displayable entries.
 */
package jp.co.lanvonor.fincapp.ui.top

import com.lanvonor.domain.trycarouselfeatured.CarouselFeatured

data class CarouselFeaturedComponentsViewData(
    private val carouselFeatured: CarouselFeatured
) : TopItemViewData() {
    val identifier: CarouselFeaturedIdentifier = CarouselFeaturedIdentifier

    /**
     * Drops only Advertising entries whose isEmpty is true, keeping everything else in order.
     */
    val filteredCarouselFeatured: List<CarouselFeatured.Data> =
        carouselFeatured.list.filterNot { it is CarouselFeatured.Data.Advertising && it.isEmpty }
}
