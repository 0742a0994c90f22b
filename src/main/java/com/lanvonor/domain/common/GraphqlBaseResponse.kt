/*
 * Adds a nullable data payload to the errors kept by GeneralResp.
 */
package com.lanvonor.domain.common

import java.io.Serializable

class GraphqlBaseResponse<out T>(
    errs: List<Error>,
    val data: T?
) : GeneralResp(errs), Serializable
