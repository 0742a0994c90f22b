/*
 * Declares one Retrofit GET call on the professionals path, which emits a single protobuf
 * professional chat response.
 */
package com.lanvonor.data.fichat;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import jp.co.lanvonor.proto.chat.ProfessionalProto;

import retrofit2.http.GET;

public interface FiChatRarecoilApiService {

    @GET("professionals")
    @NonNull Single<ProfessionalProto.ProfessionalChatResponse> getProfessionals();

}
