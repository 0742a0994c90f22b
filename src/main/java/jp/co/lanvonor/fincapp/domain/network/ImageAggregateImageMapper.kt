package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.common.FincImage
import com.lanvonor.domain.common.model.FincImageAggregate
import io.reactivex.functions.Function

class ImageAggregateImageMapper : Function<FincImageAggregate, FincImage> {
    override fun apply(imageAggregate: FincImageAggregate): FincImage {
        // Every field, including both thumbnail URLs and the size, is read from originalImage
        // alone.
        return FincImage(
                url = imageAggregate.originalImage.url,
                thumbUrl = imageAggregate.originalImage.thumbUrl,
                thumbSmallUrl = imageAggregate.originalImage.thumbSmallUrl,
                width = imageAggregate.originalImage.width,
                height = imageAggregate.originalImage.height
        )
    }
}
