/*
 * Builds the auto-link text view used for the message being posted.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import android.content.Context
import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView

/**
 * Creates a new view for each call from the given Context.
 */
private val PostingMessageViewContextFactory: (Context) -> FincAutoLinkSpannableTextView =
    { context ->
        FincAutoLinkSpannableTextView(
            context
        )
    }
