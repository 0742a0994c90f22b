/*
 * Wraps a campaign's point amount as an integer value type.
 */
package com.lanvonor.domain.users

data class CampaignPoint(val point: Int)
