/*
 * Pairs a uid and provider name with an optional email.
 */
package com.lanvonor.domain.users

data class SocialProfileUser(val uid: String, val provider: String, val email: String?)
