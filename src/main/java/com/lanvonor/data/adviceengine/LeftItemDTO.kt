/*
 * The sealed root type for a header's optional left item, built by LeftItemDTODeserializer.
 */
package com.lanvonor.data.adviceengine

sealed class LeftItemDTO
