/*
 * Holds the tabs of a ranking detail screen, adds one TabLayout tab per entry with its title, and
 * hides the tab bar when only one entry exists. For a chosen position it requests that tab's
 * content from the API, using the chart id and the tab's id. It then maps the response to the tab
 * model, logging each returned error when no data comes back.
 */
package jp.co.lanvonor.fincapp.ui.ranking;

import android.content.Context;
import android.view.View;

import com.lanvonor.data.service.FincFrontApiService;
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;
import com.lanvonor.domain.common.model.graphql.ranking.GraphqlRankingTab;
import com.lanvonor.domain.common.model.ranking.v3.FincRankingDetailTab;
import com.lanvonor.domain.common.model.response.GeneralResp;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.network.graphql.GraphQLParameter;

import timber.log.Timber;

class RankingTabs {

    private List rankingTabs;

    RankingTabs(List tabs, TabLayout tabLayout) {
        this.rankingTabs = tabs;
        // An empty list is rejected with an exception, but the list has already been stored at
        // this point.
        if (tabs.size() == 0) {
            throw new IndexOutOfBoundsException("tab is must be at least 1");
        }
        // With a single entry the bar is hidden, yet the loop below still adds that tab, so tab
        // index zero matches list index zero.
        if (this.rankingTabs.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
        TabLayout.Tab tab;
        for (FincRankingDetailTab fincRankingDetailTab : (List<FincRankingDetailTab>) tabs) {
            tab = tabLayout.newTab();
            tab.setText(fincRankingDetailTab.getTitle());
            tabLayout.addTab(tab);
        }
    }

    /**
     * The position indexes the stored list, so it must be from zero to size minus one. Because
     * tabs were added in list order, a TabLayout tab index can be passed here directly.
     */
    Observable<FincRankingDetailTab> getRankingDetailTabObservable(Context context, FincFrontApiService api, String rankingChartId, int position) {
        return api.getRankingTab(GraphQLParameter.getRankingTab(context, rankingChartId, ((FincRankingDetailTab) rankingTabs.get(position)).getId()))
                .map((GraphqlBaseResponse<GraphqlRankingTab> response) -> {
                    GraphqlRankingTab data = response.getData();
                    if (data == null) {
                        // データが取得できなかった場合はエラー内容をログに出力する
                        for (GeneralResp.Error error : response.mErrors) {
                            Timber.e(error.message);
                        }
                        return null;
                    } else {
                        return data.getFincRankingDetailTab();
                    }
                });
    }
}
