/*
 * Declares what the ranking list screen offers its presenter. This covers a progress indicator,
 * separate lists of marked and other items, and an empty state. It also covers clearing, a
 * marked-item count error, and showing or hiding the error layout.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list;

import android.content.Context;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.ranking.RankingListModel;

/**
 * RankingListViewのインタフェース
 */
public interface RankingListView {
    void showProgress(boolean show);

    Context getContext();

    void showMyPageGroups(List<RankingListModel> markedItems);

    void showNonMyPageGroups(List<RankingListModel> items);

    void showNoGroupsEmptyState();

    void clear();

    void showMarkedItemsCountError();

    void setErrorLayoutVisibility(boolean visible);
}
