/*
 * Models an invitation campaign whose only data is its CampaignPoint.
 */
package com.lanvonor.domain.users

data class InvitationCampaign(val campaignPoint: CampaignPoint)
