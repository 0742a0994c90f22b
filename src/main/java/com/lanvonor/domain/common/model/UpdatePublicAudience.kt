/*
 * Carries audiences keyed by postable model name plus an access token, with a private _method
 * fixed to "patch" that Kotlin leaves out of equals and toString.
 */
package com.lanvonor.domain.common.model

import java.util.HashMap

data class UpdatePublicAudience (
    private val audiencesIndexedByPostableModelName: HashMap<String, String>,
    private val accessToken: String
){
    private val _method: String = "patch"
}
