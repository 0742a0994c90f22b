/*
 * Callback for search default contents: adds paged load-more requests to the recommend pager's
 * content listener callbacks.
 */
package jp.co.lanvonor.fincapp.ui.search.defaultcontents;

import jp.co.lanvonor.fincapp.domain.model.trial.TryCarouselIdentifier;
import jp.co.lanvonor.fincapp.ui.trial.TryRecommendPagerAdapter;

public interface TrySearchDefaultContentsCallback extends TryRecommendPagerAdapter.TryRecommendContentListener {

    /**
     * Receives the requested page number and the carousel to extend.
     */
    void onLoadMore(Integer page, TryCarouselIdentifier displayType);
}
