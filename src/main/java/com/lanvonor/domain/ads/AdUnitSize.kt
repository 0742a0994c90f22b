/*
 * Holds the width and height of an ad slot, as AdUnit's optional size field.
 */
package com.lanvonor.domain.ads

data class AdUnitSize(val width: Int, val height: Int)
