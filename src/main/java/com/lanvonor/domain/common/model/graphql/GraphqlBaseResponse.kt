/*
 * Gson maps the reply's "data" key to a typed payload, and the error list goes to the GeneralResp
 * constructor.
 */
package com.lanvonor.domain.common.model.graphql

import com.lanvonor.domain.common.model.response.GeneralResp
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GraphqlBaseResponse<T>(
    errs: List<GeneralResp.Error?>,
    @SerializedName("data")
    val data: T
) : GeneralResp(errs), Serializable
