package co.jp.lanvonor.data.trial

import co.jp.lanvonor.domain.newtrial.TryImageAndCaptionData
import com.lanvonor.domain.common.model.newtrial.FincTryImageAndCaptionData
import io.reactivex.functions.Function

/**
 * Uses the original size of the image; the link is the component's url, null when it has none.
 */
class TryImageAndCaptionMapper : Function<FincTryImageAndCaptionData, TryImageAndCaptionData> {
    override fun apply(data: FincTryImageAndCaptionData) =
        TryImageAndCaptionData(
            caption = data.caption,
            imageUrl = data.image.originalImage.url,
            imageWidth = data.image.originalImage.width,
            imageHeight = data.image.originalImage.height,
            linkUrl = data.url
        )
}
