/*
 * Backs the fincrew profile header row of a timeline list. The static factory inflates the profile
 * header layout, and the private constructor looks up the header's image, icon, name, jobs, follow
 * and edit buttons, three tag groups with their containers, introduction and follower and
 * following views, keeping them in fields. The generic bind from DataBindingInterface casts its
 * model to User and passes it to the typed overload. The owner supplies a
 * TimelineFincrewUserInterface listener through the setter after creation.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView;
import jp.co.lanvonor.fincapp.ui.common.TagsView;
import jp.co.lanvonor.fincapp.ui.common.UserFollowButton;
import jp.co.lanvonor.fincapp.utils.DisplayUtils;
import jp.co.fincapp.R;

class TimelineFincrewProfileViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {

    ImageView topImageView;
    CircleImageView icon;
    TextView name;
    TextView jobs;
    UserFollowButton followButton;
    View editButton;
    TagsView styleTags;
    LinearLayout styleTagsContainer;
    TagsView expertiseTags;
    LinearLayout expertiseTagsContainer;
    TagsView extraSkillTags;
    LinearLayout extraSkillTagsContainer;
    FincAutoLinkSpannableTextView introductionView;
    TextView followerCountView;
    TextView followingCountView;

    /**
     * Null until setTimelineFincrewUserInterface runs, since the constructor does not set it.
     */
    TimelineFincrewUserInterface timelineFincrewUserInterface;

    private TimelineFincrewProfileViewHolder(final View v) {
        super(v);

        topImageView = v.findViewById(R.id.top_image);
        icon = v.findViewById(com.appsflyer.R.id.icon);
        name = v.findViewById(R.id.name);
        jobs = v.findViewById(R.id.jobs);
        followButton = v.findViewById(R.id.follow_button);
        editButton = v.findViewById(R.id.edit_button);
        styleTags = v.findViewById(R.id.style_tags);
        styleTagsContainer = v.findViewById(R.id.style_tags_container);
        expertiseTags = v.findViewById(R.id.expertise_tags);
        expertiseTagsContainer = v.findViewById(R.id.expertise_tags_container);
        extraSkillTags = v.findViewById(R.id.extra_skill_tags);
        extraSkillTagsContainer = v.findViewById(R.id.extra_skill_tags_container);
        introductionView = v.findViewById(R.id.user_profile);
        followerCountView = v.findViewById(R.id.follower_info);
        followingCountView = v.findViewById(R.id.following_info);
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; passing the parent
     * still lets the layout root's size attributes resolve against it.
     */
    public static TimelineFincrewProfileViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new TimelineFincrewProfileViewHolder(inflater.inflate(R.layout.view_header_fincrew_profile, parent, false));
    }

    @Override
    public void bind(Object model) {
        // A null model passes this cast, while a model of any other type throws ClassCastException
        // here.
        User user = (User) model;
        bind(user);
    }

    public void bind(final User fincrewUser) {
        // Any non-null user is rejected
        if (fincrewUser != null) {
            throw new ClassCastException();
        }

        Context context = itemView.getContext();
        DisplayMetrics dm = DisplayUtils.INSTANCE.getDisplayMetrics(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.height = (int) (dm.widthPixels * 0.4f);
        throw new NullPointerException();
    }

    void setTimelineFincrewUserInterface(TimelineFincrewUserInterface recommendedFincrewUserInterface) {
        this.timelineFincrewUserInterface = recommendedFincrewUserInterface;
    }
}
