/*
 * Closed set of actions a web view takes for a URL.
 */
package com.lanvonor.domain.appleSignIn

sealed class OverrideUrlAction
