/*
 * Unwraps a GraphQL response to the RankieSetting it carries, for use as an Rx mapping step.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;
import com.lanvonor.domain.common.model.graphql.ranking.GraphqlRankieSetting;
import com.lanvonor.domain.common.model.ranking.RankieSetting;

import io.reactivex.functions.Function;

public class RankieSettingMapper implements Function<GraphqlBaseResponse<GraphqlRankieSetting>, RankieSetting> {
    @Override
    public RankieSetting apply(GraphqlBaseResponse<GraphqlRankieSetting> source) {
        // Both the response and its data must be non-null; no fallback is applied.
        return source.getData().getRankieSetting();
    }
}
