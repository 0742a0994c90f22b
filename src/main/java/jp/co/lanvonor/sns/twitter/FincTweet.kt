/*
 * Carries a tweet's text, hashtags and optional media body; the three-argument constructor fills
 * contentId with 0 and the category with an empty string.
 */
package jp.co.lanvonor.sns.twitter

import okhttp3.RequestBody

data class FincTweet(
    val contentId: Int,
    val contentCategory: String,
    val message: String,
    val hashtags: String,
    val media: RequestBody?
) {
    constructor(message: String, hashtags: String, media: RequestBody?) :
            this(0, "", message, hashtags, media)
}
