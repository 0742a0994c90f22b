/*
 * Declares the Retrofit endpoints that fetch an information view for a trigger action,
 * app_launched by default, and mark one view read by id.
 */
package com.lanvonor.data.adviceengine

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AdviceEngineApiService {

  @GET("/v1/information_views")
  fun fetchInformationView(
    @Query("trigger_action")
    triggerAction: String = "app_launched"
  ): Single<InformationViewDTO>

  @POST(" /v1/information_views/{id}/read")
  fun readInformationView(
    @Path("id") id: Long
  ): Completable
}
