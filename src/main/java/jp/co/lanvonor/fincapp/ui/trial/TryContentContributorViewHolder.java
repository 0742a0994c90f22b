/*
 * Binds one TryContent's contributor (icon, name with badge, job, follow button and, in detail
 * mode, profile text) into a recycled row. The constructor looks up the views once and fixes the
 * mode. bind then refreshes every view and re-creates both click listeners on each call, so a
 * recycled holder always reports the content it last bound. Row taps go to the
 * TryContentBasicInterface. Follow taps go to the hosting Context only when it implements
 * UserFollowButton.OnButtonClickedListener.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.common.IconBadgeKind;
import co.jp.lanvonor.domain.trial.TryContent;

import coil.size.Scale;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.UserFollowButton;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.IconBadgeUtils;
import jp.co.fincapp.R;

public class TryContentContributorViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {

    /**
     * These views are found once in the constructor and reused for every bind of this holder.
     */
    CircleImageView contributorIcon;

    UserFollowButton followButton;

    TextView nameView;

    TextView jobsView;

    TextView introductionView;

    /**
     * Fixed per holder: true shows and fills the introduction text, false strips the row
     * background and skips bindDetailView.
     */
    private final boolean isDetail;

    private final TryContentBasicInterface basicInterface;

    /**
     * Private, so holders are made through the static factories. itemView must contain every id
     * looked up below, or the matching field stays null and bind fails.
     */
    private TryContentContributorViewHolder(@NonNull final View itemView,
                                            boolean isDetail,
                                            final TryContentBasicInterface basicInterface) {
        super(itemView);
        this.isDetail = isDetail;
        this.basicInterface = basicInterface;

        contributorIcon = itemView.findViewById(R.id.contributor_icon);
        followButton = itemView.findViewById(R.id.follow_button);
        nameView = itemView.findViewById(R.id.name);
        jobsView = itemView.findViewById(R.id.jobs);
        introductionView = itemView.findViewById(R.id.introduction);
        if (isDetail) {
            introductionView.setVisibility(View.VISIBLE);
        } else {
            ViewCompat.setBackground(itemView, null);
        }
    }

    /**
     * Always passes isDetail false, so preview rows never show the introduction and have no
     * background.
     */
    public static TryContentContributorViewHolder createPreview(final LayoutInflater inflater, final ViewGroup parent,
                                                                final TryContentBasicInterface basicInterface) {
        return new TryContentContributorViewHolder(
                inflater.inflate(R.layout.list_item_try_detail_contributor, parent, false), false, basicInterface);
    }

    /**
     * Casts without checking; binding anything other than a TryContent throws ClassCastException.
     */
    @Override
    public void bind(final Object data) {
        bind((TryContent) data);
    }

    public void bind(final TryContent content) {

        // A new listener is set on every bind, capturing this content. A recycled holder therefore
        // reports the newly bound contributor id rather than the previous one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                basicInterface.onContributorClicked(content.getTryContributor().getFincUserId());
            }
        });

        // With an empty or null contributor icon URL, the loader image is shown instead of the
        // contributor icon.
        if (!TextUtils.isEmpty(content.getTryContributor().getIconUrl())) {
            // The same default profile drawable serves as both the placeholder and the error
            // image, scaled to fill the circle.
            CoilImageLoaderJavaHelperKt.loadCircleImage(
                    contributorIcon,
                    content.getTryContributor().getIconUrl(),
                    R.drawable.ic_profile_default,
                    R.drawable.ic_profile_default,
                    Scale.FILL,
                    null);
        } else {
            contributorIcon.setImageResource(R.drawable.image_timeline_loader1);
        }

        nameView.setText(content.getTryContributor().getName());
        // The badge goes in the end (right) slot. A resource id of 0 there means no drawable is
        // shown.
        nameView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                getIconBadge(content), 0);

        jobsView.setText(content.getTryContributor().getJob());

        // The selected state mirrors whether the current user already follows this contributor.
        followButton.setSelected(content.getTryContributor().isFollowedByMe());
        // INVISIBLE rather than GONE keeps the button's space when the contributor is the current
        // user, so the row layout does not shift.
        followButton.setVisibility(content.getTryContributor().isMe() ? View.INVISIBLE : View.VISIBLE);

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                int userId = content.getTryContributor().getFincUserId();
                // The follow tap is forwarded only when the view's Context implements the
                // listener; otherwise the tap does nothing.
                if (itemView.getContext() instanceof UserFollowButton.OnButtonClickedListener) {
                    ((UserFollowButton.OnButtonClickedListener) itemView.getContext()).onClicked(userId, followButton);
                }
            }
        });

        if (isDetail) {
            bindDetailView(content);
        }
    }

    private void bindDetailView(final TryContent content) {
        String profile = content.getTryContributor().getProfile();
        // A null or empty profile is replaced by the no-profile string, so the introduction is
        // never left blank.
        if (TextUtils.isEmpty(profile)) {
            profile = itemView.getContext().getString(R.string.try_content_no_profile);
        }
        introductionView.setText(profile);
    }

    /**
     * Maps the possibly null badge kind to a drawable resource for the name's trailing icon.
     */
    private int getIconBadge(@NonNull final TryContent content) {
        @Nullable IconBadgeKind iconBadgeKind = content.getTryContributor().getIconBadgeKind();
        return IconBadgeUtils.Companion.getDrawableRes(iconBadgeKind);
    }
}
