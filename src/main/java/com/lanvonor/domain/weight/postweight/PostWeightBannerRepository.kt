/*
 * Source of the post-weight banner, each load as a Flow of Result.
 */
package com.lanvonor.domain.weight.postweight

import kotlinx.coroutines.flow.Flow

interface PostWeightBannerRepository {
    fun fetch(): Flow<Result<PostWeightBanner>>
}
