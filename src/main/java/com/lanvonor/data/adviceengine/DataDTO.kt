/*
 * Sealed base type whose subclasses form the closed set of data payload models.
 */
package com.lanvonor.data.adviceengine

sealed class DataDTO
