/*
 * Turns a server carousel into the detail carousel. The title is copied, and each content is
 * mapped and paired with the carousel's similarProfile.
 */
package co.jp.lanvonor.data.trial

import android.content.Context
import co.jp.lanvonor.domain.newtrial.TryDetailCarousel
import co.jp.lanvonor.domain.newtrial.TryDetailCarouselItemComponent
import com.lanvonor.domain.common.model.newtrial.FincTryContentsCarousel
import io.reactivex.functions.Function

/**
 * Each carousel item is logged under the carousel's similar_profile.
 */
class TryDetailCarouselComponentMapper(val context: Context) :
    Function<FincTryContentsCarousel, TryDetailCarousel> {
    override fun apply(data: FincTryContentsCarousel): TryDetailCarousel {
        // One mapper serves every item, so its lazily loaded read contents are read once per
        // carousel, not once per item.
        val mapper = TryPartialContentMapper(context)
        return TryDetailCarousel(
            title = data.title,
            results = data.contents.map { TryDetailCarouselItemComponent(mapper.apply(it), data.similarProfile) }
        )
    }
}
