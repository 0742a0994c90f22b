/*
 * Sealed root for carousel entries, so a `when` over its subclasses can be exhaustive.
 */
package co.jp.lanvonor.domain.newtrial

sealed class CarouselFeaturedItem
