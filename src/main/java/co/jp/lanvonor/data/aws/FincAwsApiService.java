/*
 * Retrofit interface declaring two GET calls, each returning an RxJava Observable: one loads the
 * ad unit list and the other loads an onboarding scene by scenario name.
 */
package co.jp.lanvonor.data.aws;

import co.jp.lanvonor.domain.aws.AdUnitDTO;

import com.lanvonor.domain.common.model.FincOnboardingScene;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface FincAwsApiService {
    @GET("v3/setting/ad/AdUnitList")
    Observable<List<AdUnitDTO>> fetchAdUnitList();

    /**
     * The scenario string fills the {scenario} path segment, and each map entry becomes a query
     * parameter.
     */
    @GET("v3/concierge/scenario/{scenario}")
    Observable<FincOnboardingScene> fetchScenario(@Path("scenario") String scenario, @QueryMap Map<String, String> map);
}
