/*
 * Declares the ranking list presenter's actions: reloading, item clicks, and a boolean-returning
 * reorder that takes the marked and unmarked item lists, plus a maximum count of marked items.
 */
package jp.co.lanvonor.fincapp.group.ranking.presenter;

import android.content.Context;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.ranking.RankingListModel;
import jp.co.lanvonor.fincapp.ui.legacy.presenter.Presenter;

public interface RankingListPresenter extends Presenter {
    void onReloadButtonClick(Context context);
    boolean updateOrder(List<RankingListModel> markedItems, List<RankingListModel> items);
    void onItemClick(RankingListModel item);
    int getMaxMarkedItemCount();
}
