/*
 * Base type for right-side header items built by RightItemDTODeserializer.
 */
package com.lanvonor.data.adviceengine

sealed class RightItemDTO
