package com.lanvonor.domain.common

/**
 * Base for responses that carry an error list beside their payload.
 */
open class GeneralResp(val errors: List<Error>)
