/*
 * Holds a URI's campaign_type query value, or an empty string when absent.
 */
package com.lanvonor.domain.subscription.plusReboot

import android.net.Uri

data class BundleCampaignType(val value: String) {
  companion object {
    const val KEY = "campaign_type"

    fun retrieveFromUri(uri: Uri): BundleCampaignType {
      return BundleCampaignType(uri.getQueryParameter(KEY) ?: "")
    }
  }
}
