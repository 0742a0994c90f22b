/*
 * Base response that carries a list of errors and is Java-serializable.
 */
package com.lanvonor.domain.common

import java.io.Serializable

open class GeneralResp(val errors: List<Error>) : Serializable
