/*
 * A single stateless ValidateUrl case of OverrideUrlAction, shared as one instance.
 */
package com.lanvonor.domain.appleSignIn

object ValidateUrl : OverrideUrlAction()
