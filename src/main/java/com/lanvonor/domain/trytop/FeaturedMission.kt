/*
 * Sealed base for featured mission kinds, so `when` over it can be exhaustive.
 */
package com.lanvonor.domain.trytop

sealed class FeaturedMission
