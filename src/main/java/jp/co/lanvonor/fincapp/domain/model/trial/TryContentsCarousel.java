package jp.co.lanvonor.fincapp.domain.model.trial;

import java.util.List;

/**
 * The list is raw, so callers must cast its elements themselves.
 */
public interface TryContentsCarousel {
    boolean getHasNextPage();
    List getContentList();
    Integer getCursor();
    TryCarouselIdentifier getCarouselIdentifier();
    String getTitleText();
}
