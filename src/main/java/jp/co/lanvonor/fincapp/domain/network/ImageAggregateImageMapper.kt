/*
 * Converts an image aggregate into a single image.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.common.FincImage
import com.lanvonor.domain.common.model.FincImageAggregate
import io.reactivex.functions.Function

class ImageAggregateImageMapper : Function<FincImageAggregate, FincImage> {
    override fun apply(imageAggregate: FincImageAggregate): FincImage {
        // Builds the result from the URL, thumbnail URL, small thumbnail URL, width and height of
        // the original image alone, and those values are passed on unchanged.
        return FincImage(
                imageAggregate.originalImage.url,
                imageAggregate.originalImage.thumbUrl,
                imageAggregate.originalImage.thumbSmallUrl,
                imageAggregate.originalImage.width,
                imageAggregate.originalImage.height
        )
    }
}
