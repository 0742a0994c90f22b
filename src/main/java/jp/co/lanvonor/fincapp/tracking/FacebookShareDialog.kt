/*
 * Wraps the Facebook SDK share dialog for a link post with one hashtag. The chainable setters
 * store the URL and hashtag in builders and register an optional result callback. show puts the
 * content together and opens the dialog in automatic mode.
 */
package jp.co.lanvonor.fincapp.tracking

import android.app.Activity
import android.net.Uri
import co.jp.lanvonor.domain.common.HashTag
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

class FacebookShareDialog(activity: Activity) {

    private val contentBuilder: ShareLinkContent.Builder = ShareLinkContent.Builder()
    private val hashTagBuilder = ShareHashtag.Builder()
    private val shareDialog = ShareDialog(activity)

    fun setHashTag(hashTag: HashTag): FacebookShareDialog {
        hashTagBuilder.setHashtag(hashTag.toString())
        return this
    }

    fun setContentUrl(contentUrl: String): FacebookShareDialog {
        contentBuilder.setContentUrl(Uri.parse(contentUrl))
        return this
    }

    fun setCallback(
        callbackManager: CallbackManager,
        callback: FacebookCallback<Sharer.Result>?,
    ):FacebookShareDialog {
        // A null callback registers nothing. Each non-null call registers the callback again on
        // the same dialog.
        callback?.let { shareDialog.registerCallback(callbackManager, it) }
        return this
    }


    fun show() {
        // The hashtag is added only here, so the setters may be called in any order before show.
        contentBuilder.setShareHashtag(hashTagBuilder.build())
        shareDialog.show(contentBuilder.build(), ShareDialog.Mode.AUTOMATIC)
    }

}
