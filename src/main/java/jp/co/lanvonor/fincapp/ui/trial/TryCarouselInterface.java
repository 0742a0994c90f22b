/*
 * Callbacks a carousel host implements to hear of item taps and item displays, each with position
 * and time, and of image loads keyed by sequence number.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import co.jp.lanvonor.domain.newtrial.TryCarouselItem;

import java.util.Date;

public interface TryCarouselInterface {

    void onTryCarouselItemClicked(TryCarouselItem tryCarouselItem, int position);

    void onTryCarouselItemDisplayed(TryCarouselItem tryCarouselItem, int position, Date displayedAt);

    void onTryCarouselImageLoaded(int sequence, Date loadedAt);

}
