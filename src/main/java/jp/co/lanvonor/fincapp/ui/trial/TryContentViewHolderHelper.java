/*
 * Renders a TryContent's explanation into the view with id explanation. It appends the text to a
 * spannable, then finds hashtags in that same text and marks each tag's range bold and clickable.
 * Tag taps go to onHashTagClicked. If the view is a FincAutoLinkSpannableTextView, it also
 * installs a movement method that sends tapped URLs to onExplanationTextUrlClicked.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import co.jp.lanvonor.domain.common.HashTag;
import co.jp.lanvonor.domain.trial.TryContent;

import java.util.List;

import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView;
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder;
import jp.co.lanvonor.fincapp.ui.common.HashTagClickableSpan;
import jp.co.lanvonor.fincapp.utils.FincTextUtils;
import jp.co.lanvonor.fincapp.utils.UrlLinkMovementMethod;
import jp.co.fincapp.R;

public abstract class TryContentViewHolderHelper {

    public static void renderExplanationView(final @NonNull View root,
                                             @NonNull final TryContent content,
                                             final TryContentBasicInterface basicInterface) {
        // root must contain a TextView with this id; otherwise the setText call below throws.
        TextView explanationView = root.findViewById(R.id.explanation);

        int hashTagColor = ContextCompat.getColor(root.getContext(), R.color.try_content_tag_color);

        // The offsets from getMatchedHashTagText index the explanation string. They line up with
        // the spannable only because the explanation is its sole content, appended at position 0.
        FincSpannableStringBuilder spannable = new FincSpannableStringBuilder();
        spannable.append(content.getExplanation());


        List<HashTag> hashTags = FincTextUtils.INSTANCE.getMatchedHashTagText(content.getExplanation());
        // Each tag gets two spans over the same start and end range: one for bold weight and one
        // for colour and click handling. Without any tags, the text is shown plain.
        for (final HashTag hashTag : hashTags) {
            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    hashTag.getStartOffset(),
                    hashTag.getEndOffset());
            spannable.setSpan(
                    new HashTagClickableSpan(hashTagColor) {
                        @Override
                        public void onClick(@NonNull final View widget) {
                            // The anonymous span captures this loop's final hashTag, so each span
                            // reports its own tag's string form.
                            basicInterface.onHashTagClicked(hashTag.toString());
                        }
                    },
                    hashTag.getStartOffset(),
                    hashTag.getEndOffset());
        }


        explanationView.setText(spannable);

        // The URL movement method is installed only on this view subclass. A plain TextView keeps
        // its default movement method, and URL taps never reach basicInterface.
        if (explanationView instanceof FincAutoLinkSpannableTextView) {
            UrlLinkMovementMethod method = new UrlLinkMovementMethod();
            method.setOnUrlClickListener(new UrlLinkMovementMethod.OnUrlClickListener() {
                @Override
                public void onUrlClick(@NonNull final TextView view, @NonNull final Uri uri) {
                    basicInterface.onExplanationTextUrlClicked(uri);
                }
            });
            explanationView.setMovementMethod(method);
        }
    }

}
