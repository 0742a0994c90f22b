/*
 * Like state tied to one content item through its type and id.
 */
package jp.co.lanvonor.fincapp.domain.model.like

class TryContentLikeStatus(val contentType: String, val contentId: Int, isLiked: Boolean) :
    LikeStatus(isLiked)
