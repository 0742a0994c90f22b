/*
 * Unwraps a GraphQL response and returns the rankings list held in its data; a response with null
 * data throws NullPointerException.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;
import com.lanvonor.domain.common.model.graphql.ranking.GraphqlMyCommunityWindowRankings;
import com.lanvonor.domain.common.model.ranking.CommunityWindowRankingDetail;

import io.reactivex.functions.Function;

import java.util.List;

public class MyCommunityWindowRankingsMapper implements Function<GraphqlBaseResponse<GraphqlMyCommunityWindowRankings>, List<CommunityWindowRankingDetail>> {
    @Override
    public List<CommunityWindowRankingDetail> apply(GraphqlBaseResponse<GraphqlMyCommunityWindowRankings> graphqlMyCommunityWindowRankingsGraphqlBaseResponse) {

        return graphqlMyCommunityWindowRankingsGraphqlBaseResponse.getData().getRankings();
    }
}
