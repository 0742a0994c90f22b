/*
 * Shows one comment row in a timeline feed: a contributor icon, a name, the comment text, a
 * timestamp and a setting icon, all inflated from one layout into this frame. The constructor
 * finds the child views once and reads the enableSettingIcon attribute. After that, callers fill
 * the row through the setters and attach click listeners to the icon, the name and the setting
 * button. The comment text always passes through one builder that is kept as a field and reused on
 * every call.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import coil.size.Scale;

import java.util.Date;

import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView;
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.fincapp.R;

public class TimelineFeedCommentView extends FrameLayout {

    ImageView contributorIconView;

    ImageButton settingIconView;

    TextView nameView;

    FincAutoLinkSpannableTextView commentView;

    TextView timeStampView;
    private FincSpannableStringBuilder builder;


    public TimelineFeedCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineFeedCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing true attaches the inflated views to this frame, which is what lets findViewById
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.timeline_feed_comment, this, true);

        contributorIconView = findViewById(R.id.contributor_icon);
        settingIconView = findViewById(R.id.setting_icon);
        nameView = findViewById(R.id.name);
        commentView = findViewById(R.id.comment);
        timeStampView = findViewById(R.id.time_stamp);

        // Only the attributes set in the XML are read, because no default style attribute or
        // resource is passed.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                jp.co.lanvonor.fincapp.R.styleable.TimelineFeedCommentView, 0, 0);
        try {
            // Whether the setting icon is shown
            boolean enableSettingIcon = a.getBoolean(jp.co.lanvonor.fincapp.R.styleable.TimelineFeedCommentView_enableSettingIcon, true);
            // If the XML does not set the attribute, the default of true keeps the icon visible.
            settingIconView.setVisibility(enableSettingIcon ? View.VISIBLE : View.GONE);
        } finally {
            // Recycling happens in finally, so the TypedArray is returned even if reading it
            // throws.
            a.recycle();
        }

        builder = new FincSpannableStringBuilder();
    }


    public void setProfileIcon(@NonNull String imageUrl) {
        // The same default profile drawable is passed in both drawable slots of the loader helper,
        // and the image is scaled with Scale.FILL.
        CoilImageLoaderJavaHelperKt.loadImage(contributorIconView, imageUrl,
                R.drawable.ic_profile_40dp,
                R.drawable.ic_profile_40dp,
                Scale.FILL, null, null, null, null);
    }

    public void setProfileDefaultIcon() {
        contributorIconView.setImageResource(R.drawable.ic_profile_40dp);
    }

    public void setUserName(@NonNull String userName) {
        nameView.setText(userName);
    }

    public void setComment(@NonNull String comment) {
        // The builder is cleared first because it is reused; without the clear, each comment would
        // be appended after the previous one.
        builder.clear();
        builder.append(comment);
        commentView.setText(builder);
    }

    public void setTimeStamp(@NonNull Date timeStamp) {
        timeStampView.setText(FincDateUtilsKt.getRelativeDateString(timeStamp, getContext()));
    }

    public void setSettingIconHidden(boolean hidden) {
        // This can change the icon after construction, whatever the XML attribute said; GONE also
        // frees the icon's layout space.
        settingIconView.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setOnContributorIconClickListener(View.OnClickListener onClickListener) {
        contributorIconView.setOnClickListener(onClickListener);
    }

    public void setOnSettingIconClickListener(View.OnClickListener onClickListener) {
        settingIconView.setOnClickListener(onClickListener);
    }

    public void setOnNameClickListener(View.OnClickListener onClickListener) {
        nameView.setOnClickListener(onClickListener);
    }

}
