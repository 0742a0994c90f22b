/*
 * Retrofit interface for glycometabolism records. A GraphQL POST reads a page of records, a REST
 * POST creates one record and a PATCH updates one record by numeric id, each returning an RxJava
 * Observable.
 */
package co.jp.lanvonor.data.glycometabolism;

import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismData;
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismDataSet;
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismPatchData;
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismPostData;

import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GlycometabolismService {
    /**
     * The map is sent as the GraphQL request body, and the reply wraps the data set in a
     * GraphqlBaseResponse.
     */
    @POST("v1/graphql")
    Observable<GraphqlBaseResponse<FincGlycometabolismDataSet>> getGlycometabolismData(@Body Map<String, String> map);

    @POST("lifelog//v1/users/me/glycometabolisms")
    Observable<FincGlycometabolismData> postGlycometabolismData(@Body FincGlycometabolismPostData fincGlycometabolismPostData);

    /**
     * The int id fills the {id} path segment and selects the record to change.
     */
    @PATCH("lifelog/v1/users/me/glycometabolisms/{id}")
    Observable<FincGlycometabolismData> updateGlycometabolismData(@Path("id") int id, @Body FincGlycometabolismPatchData fincGlycometabolismPatchData);
}
