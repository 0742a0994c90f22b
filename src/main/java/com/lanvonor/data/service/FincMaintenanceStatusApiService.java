/*
 * Declares one endpoint that reads a maintenance status document as a Single.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.maintenance.MaintenanceStatusDTO;

import io.reactivex.Single;

import retrofit2.http.GET;

// TODO: ここをどうするかは考える
public interface FincMaintenanceStatusApiService {
    @GET("/index.json")
    Single<MaintenanceStatusDTO> getStatus();
}
