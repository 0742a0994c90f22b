/*
 * Retrofit interface for menstruation data. Two GraphQL POSTs go to the same endpoint and differ
 * only in the response type the reply is parsed into: daily data or calendar data. REST POST and
 * PATCH calls to one path create or update a period.
 */
package co.jp.lanvonor.data.menstruation;

import co.jp.lanvonor.domain.menstruation.FincMenstruationCalendarModel;
import co.jp.lanvonor.domain.menstruation.FincMenstruationDailyData;
import co.jp.lanvonor.domain.menstruation.FincMenstruationPostData;
import co.jp.lanvonor.domain.menstruation.FincMenstruations;

import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface FincMenstruationService {
    @POST("v1/graphql")
    Observable<GraphqlBaseResponse<FincMenstruations>> getDailyMenstruationData(@Body Map<String, String> map);

    /**
     * Same endpoint and body type as the daily call, so the map alone decides which data the
     * server returns.
     */
    @POST("v1/graphql")
    Observable<GraphqlBaseResponse<FincMenstruationCalendarModel>> getMenstruationCalendar(@Body Map<String, String> map);

    @POST("lifelog/v1/users/me/menstruations")
    Observable<FincMenstruationDailyData> postMenstruationPeriod(@Body FincMenstruationPostData fincMenstruationPostData);

    /**
     * Unlike the glycometabolism update, this PATCH puts no id in the URL and sends its body to
     * the same path as the create call.
     */
    @PATCH("lifelog/v1/users/me/menstruations")
    Observable<FincMenstruationDailyData> updateMenstruationPeriod(@Body FincMenstruationPostData fincMenstruationPostData);
}
