/*
 * Pairs a reward's icon title with the URL of its icon image.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.ImageUrl

data class Reward(val iconTitle: String, val iconImage: ImageUrl)
