/*
 * Wraps a single InvitationCampaign as a user's invitation campaign data.
 */
package com.lanvonor.domain.users

data class UserInvitationCampaign(val invitationCampaign: InvitationCampaign)
