/*
 * Sealed base for the typed path parameters that message action commands carry.
 */
package com.lanvonor.domain.common.model.chat

sealed class PathParamsDTO
