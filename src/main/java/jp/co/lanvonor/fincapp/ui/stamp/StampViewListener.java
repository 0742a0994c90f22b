/*
 * Contract the hosting activity implements for stamp pages: it supplies category and stamp lists
 * as observables and receives the stamps added or removed by taps.
 */
package jp.co.lanvonor.fincapp.ui.stamp;

import com.lanvonor.domain.common.model.FincStampCategories;
import com.lanvonor.domain.common.model.FincStamps;

import io.reactivex.Observable;

import jp.co.lanvonor.fincapp.domain.model.FincApiStampData;

public interface StampViewListener {
    Observable<FincStampCategories> onLoadStamp(boolean isCache);
    Observable<FincStamps> onLoadCategoryStamps(int stampCategoryId);
    void onStampAdded(FincApiStampData stamp);
    void onStampRemoved();
}
