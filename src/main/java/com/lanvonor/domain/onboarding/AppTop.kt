/*
 * Serializable wrapper holding the pattern chosen for the app top screen.
 */
package com.lanvonor.domain.onboarding

import java.io.Serializable

data class AppTop(val appTopScreenPattern: AppTopScreenPattern) : Serializable
