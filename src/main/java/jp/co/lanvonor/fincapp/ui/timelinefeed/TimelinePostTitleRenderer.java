/*
 * Fills the header of a timeline post inside a given container view: the acting user's icon, their
 * name with a kind badge, a relative time, and a hashtag text line. The constructor finds the
 * views and wires icon and name taps to the listener. render loads these from a TimelineFeed and,
 * when a hashtag string is present, bolds each matched hashtag and makes it clickable. Taps are
 * forwarded straight to Listener, so setListener must be called before the first tap.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.jp.lanvonor.domain.common.HashTag;

import coil.size.Scale;

import com.appsflyer.R;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView;
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder;
import jp.co.lanvonor.fincapp.ui.common.HashTagClickableSpan;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.FincTextUtils;
import jp.co.lanvonor.fincapp.utils.IconBadgeUtils;

class TimelinePostTitleRenderer {
    ImageView actedUserIcon;
    TextView actedUserNameView;
    TextView timeView;
    FincAutoLinkSpannableTextView contentView;
    /**
     * Taken from the container once and used to format the relative time.
     */
    private final Context context;
    private Listener listener;

    /**
     * Reused across renders and cleared before each new hashtag text.
     */
    private FincSpannableStringBuilder builder;

    public interface Listener {
        void onClickUserIcon();

        void onClickUserName();

        void onClickHashTag(String tag);
    }

    TimelinePostTitleRenderer(View containerView) {
        actedUserIcon = containerView.findViewById(R.id.icon);
        actedUserIcon.setOnClickListener(v -> onClickActedUserIcon());
        actedUserNameView = containerView.findViewById(R.id.title);
        actedUserNameView.setOnClickListener(v -> onClickActedUserName());
        timeView = containerView.findViewById(jp.co.fincapp.R.id.sub_title);
        contentView = containerView.findViewById(R.id.content);
        context = containerView.getContext();
        builder = new FincSpannableStringBuilder();
    }

    public void render(TimelineFeed feed, String hashTag) {
        String imageUrl = feed.getActedUser().getImageUrl().getUrl();
        CoilImageLoaderJavaHelperKt.loadImage(actedUserIcon, imageUrl, jp.co.fincapp.R.drawable.ic_profile_default,
                jp.co.fincapp.R.drawable.ic_profile_default, Scale.FILL, null, null, null, null);

        actedUserNameView.setText(feed.getActedUser().getDisplayName());
        // The arguments run left, top, right, bottom, so the badge sits to the right of the name;
        // each 0 means no drawable on that side.
        actedUserNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, IconBadgeUtils.Companion.getDrawableRes(feed.getActedUser().getKind()), 0);

        // The time shown is relative to updatedAt, not to when the post was created.
        timeView.setText(FincDateUtilsKt.getRelativeDateString(feed.getUpdatedAt(), context));
        // A null or empty hashtag blanks the content and returns, so the builder, spans and link
        // listener are not touched on this render.
        if (TextUtils.isEmpty(hashTag)) {
            contentView.setText("");
            return;
        }

        builder.clear();
        builder.append(hashTag);
        // The offsets index into hashTag; they line up with the builder only because the builder
        // was just cleared and holds that string alone.
        List<HashTag> matchedHashTagList = FincTextUtils.INSTANCE.getMatchedHashTagText(hashTag);
        for (HashTag matchedHashTag: matchedHashTagList) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), matchedHashTag.getStartOffset(), matchedHashTag.getEndOffset());
            builder.setSpan(new HashTagClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener receives the HashTag object's toString() value, not a substring
                    // cut from the text.
                    listener.onClickHashTag(matchedHashTag.toString());
                }
            }, matchedHashTag.getStartOffset(), matchedHashTag.getEndOffset());
        }

        // Shadows the field; this one comes from the content view and is used to start the web
        // view activity.
        final Context context = contentView.getContext();
        // Links found in the content open through the intent from
        // FincWebViewBaseActivity.createIntent.
        contentView.setLinkClickedListener(new FincAutoLinkSpannableTextView.LinkClickedListener() {
            @Override
            public void onLinkClicked(String link) {
                context.startActivity(FincWebViewBaseActivity.createIntent(context, link));
            }
        });
        contentView.setText(builder);
    }

    /**
     * Called from the constructor's click listener; the listener must be set by the time the icon
     * is tapped.
     */
    void onClickActedUserIcon() {
        listener.onClickUserIcon();
    }

    void onClickActedUserName() {
        listener.onClickUserName();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
