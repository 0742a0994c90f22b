/*
 * Sealed, serializable base type for the NPS use case's action results.
 */
package com.lanvonor.domain.nps

import java.io.Serializable

sealed class NpsActionType : Serializable
