/*
 * Shared binding logic for timeline list adapters. Subclasses call these helpers from their view
 * holders to fill the poster, title, date, like and comment counts, body text and image grids for
 * a FincTimelineContent, and to wire click handlers. Each click helper forwards to a
 * TimelineDetailInterface when the constructing Context implements one, and otherwise to one of
 * the abstract navigation methods that subclasses supply. setTimelineContent picks a per-type text
 * builder by content type, and the photo helpers choose a one-, two- or three-image layout by
 * image count, sizing each image from the container's measured width or, before layout, from
 * screenWidth. setVideoView keeps playback status, seek position and a start flag on the timeline
 * object itself, and the next bind reads them back.
 */
package jp.co.lanvonor.fincapp.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincPostUser;
import com.lanvonor.domain.common.model.FincReply;
import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.FincTimelineObjectImage;
import com.lanvonor.domain.meal.UserMeal;
import com.lanvonor.domain.util.LegacyLocalDateKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.co.lanvonor.fincapp.ui.common.HashTagSpannableTextView;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.lanvonor.fincapp.ui.legacy.GenericPostActivity;
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.ExpansionImageViewPagerActivity;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.interfaces.TimelineDetailInterface;
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity;
import jp.co.fincapp.R;

import org.joda.time.LocalDate;

/**
 * Base RecyclerView Adapter for Timeline view
 * define utils function and views
 */

public abstract class TimelineRecyclerViewAdapter extends HeaderRecyclerViewAdapter {
    /**
     * Turns a parsed date into month/day text for the date label. Only setTimelineTitle uses it,
     * for items without an eat time.
     */
    private final SimpleDateFormat dateFormatForOnlyDate;
    /**
     * Parses the object's year-month-day date string in setTimelineTitle. A parse failure there
     * leaves the current time in place of the parsed date.
     */
    private final SimpleDateFormat dateFormatFromApi;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Usable content width in pixels: the screen width minus 16dp. It sets the video width and is
     * the fallback size whenever a container has not been measured yet (measured width 0).
     */
    private int screenWidth;
    /**
     * Non-null only when the constructing Context implements TimelineDetailInterface. When it is
     * set, the click helpers forward events to it instead of calling the abstract methods below.
     */
    public TimelineDetailInterface timelineDetailInterface;
    /**
     * MATCH_PARENT by WRAP_CONTENT params exposed to subclasses. The methods here build their own
     * LayoutParams for each view rather than changing this instance.
     */
    public final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

    public TimelineRecyclerViewAdapter(Context ctx) {
        super(ctx);
        dateFormatForOnlyDate = new SimpleDateFormat("MM/dd", Locale.ENGLISH);
        dateFormatFromApi = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        inflater = LayoutInflater.from(ctx);
        context = ctx;
        // With a Context that does not implement the interface, the field stays null and
        // subclasses receive every event through the abstract methods.
        if (ctx instanceof TimelineDetailInterface) {
            timelineDetailInterface = (TimelineDetailInterface) ctx;
        }
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        // Example: 1080px wide at density 3.0 gives 1080 - 16 * 3.0 = 1032. The cast truncates any
        // fractional result.
        screenWidth = (int) (displayMetrics.widthPixels - ((16 * displayMetrics.density)));
    }

    /**
     * Reads the position when the click happens, via getAdapterPosition, not at bind time. It
     * stays current after items above are inserted or removed, but it can be
     * RecyclerView.NO_POSITION if the holder has left the adapter.
     */
    public void setOnLikeListener(LinearLayout itemLikeLayout, RecyclerView.ViewHolder holder, FincTimelineContent timelineItem) {
        itemLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (timelineDetailInterface != null) {
                    timelineDetailInterface.onLikeClicked(position, timelineItem);
                } else {
                    // The abstract fallback takes the item first and the position second, the
                    // reverse of the interface call above.
                    onLikeClicked(timelineItem, position);
                }
            }
        });
    }

    /**
     * A tap on the comment area goes to the interface's onCommendClicked, or else straight to the
     * detail page for this item.
     */
    public void setOnCommentListener(LinearLayout itemCommentLayout, RecyclerView.ViewHolder holder, FincTimelineContent timelineItem) {
        itemCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (timelineDetailInterface != null) {
                    timelineDetailInterface.onCommendClicked(position, timelineItem);
                } else {
                    toTimelineDetailPage(position, timelineItem);
                }
            }
        });
    }

    /**
     * Sizes the view to 16:9 at screenWidth, points it at the mobile movie URL and restores
     * playback from the status and seek values stored on the timeline object. The prepare and seek
     * callbacks write those values back, so a rebind of the same item resumes from them.
     */
    public void setVideoView(final VideoView videoView, final RecyclerView.ViewHolder holder, final FincTimelineContent timelineItem) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = screenWidth;
        // Integer division keeps the height whole. A width of 1032 gives 1032 * 9 / 16 = 580
        // (580.5 truncated).
        params.height = screenWidth * 9 / 16;
        final FincTimelineContent.TimelineObject timelineObject = timelineItem.getObject();
        videoView.setLayoutParams(params);
        videoView.setVideoURI(Uri.parse(timelineObject.getMobileMovieUrl()));
        // Any status other than 1 seeks to the saved position and starts at once, recording status
        // 3. With status 1, playback waits for the prepare and seek callbacks below.
        if (timelineObject.getStatus() != 1) {
            videoView.seekTo(timelineObject.getSeek());
            videoView.start();
            timelineObject.setStatus(3);
        }
        // Returning true marks the error as handled, so VideoView shows no default error dialog
        // and no completion callback follows.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return true;
            }
        });
        // Once prepared, the status becomes 2 and the player seeks to the saved position. The
        // seek-complete listener registered here then decides whether to start.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                timelineObject.setStatus(2);
                videoView.seekTo(timelineObject.getSeek());
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        // canStart gates the first completed seek. When false, the video stays
                        // paused at the saved position and the flag flips to true, so a later seek
                        // completion starts playback. Both paths record status 3.
                        if (timelineObject.isCanStart()) {
                            videoView.start();
                            timelineObject.setStatus(3);
                        } else {
                            timelineObject.setCanStart(true);
                            timelineObject.setStatus(3);
                        }
                    }
                });
                // Returning false leaves info events unconsumed, so default handling applies.
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                        return false;
                    }
                });
            }
        });
    }

    /**
     * A tap on the like count opens the list of people who liked the item, through the interface
     * when present or toLikedPeopleList otherwise.
     */
    public void setOnLikeNumberClickedListener(TextView tvLikeNumber, final FincTimelineContent model) {
        tvLikeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timelineDetailInterface != null) {
                    timelineDetailInterface.onLikedPeopleListClicked(model);
                } else {
                    toLikedPeopleList(model);
                }
            }
        });
    }

    /**
     * Acts only when there is no TimelineDetailInterface. With one present, a tap on the comment
     * count does nothing.
     */
    public void setOnCommentNumberClickedListener(TextView tvCommentNumber, final RecyclerView.ViewHolder holder, final FincTimelineContent model) {
        tvCommentNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (timelineDetailInterface == null) {
                    toTimelineDetailPage(position, model);
                }
            }
        });
    }

    /**
     * Reacts only to posts whose postByType is exactly "User". TextUtils.equals tolerates null, so
     * a missing type, user or model simply returns.
     */
    public void setOnUserImageProfileListener(final ImageView profileIcon, final FincTimelineContent model) {
        profileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model == null || model.getPostUser() == null) return;
                if (!TextUtils.equals(model.getPostUser().postByType, "User")) return;
                if (timelineDetailInterface != null) {
                    timelineDetailInterface.onUserProfileIconClicked(model.getPostUser());
                } else {
                    toUserProfilePage(profileIcon, model);
                }
            }
        });
    }

    /**
     * Runs its work immediately when called rather than attaching a listener. It builds an edit
     * Intent for the item's content type, picks the dialog's preselected option and hands both to
     * the interface or to showPublicSettingDialog.
     */
    public void setOnPublicSettingListener(final int publicSettingIcon, final FincTimelineContent model) {
        // The object's date is read into a Joda LocalDate and converted to a java.util.Date at the
        // start of that day in the default time zone. PostActivity receives this Date.
        LocalDate bindLocalDate = new LocalDate(model.getObject().getDate());
        final Date date = bindLocalDate.toDate();
        // With no post user the id is -1, so isOwner is then true only when
        // FincAccountUtils.getUserId also returns -1.
        final int userId = model.getPostUser() != null ? model.getPostUser().id : -1;
        final int userIdLogin = FincAccountUtils.getUserId();
        final boolean isOwner = userId == userIdLogin;
        Intent intent = null;
        // The preselected option defaults to 1, becomes 2 for generic posts and food, and is
        // forced to 0 below for anyone but the owner. Content types with no case in this switch
        // keep a null intent.
        int checkedItem = 1;
        switch (model.getContentType()) {
            case USER_SLEEP:
                intent = PostActivity.createIntent(context, "sleep", date);
                break;
            case USER_WEIGHT:
                intent = PostActivity.createIntent(context, "weight", date);
                break;
            case USER_GOAL:
                intent = PostActivity.createIntent(context, "promise", date);
                break;
            case USER_REVIEW:
                intent = PostActivity.createIntent(context, "review", date);
                break;
            case USER_GENERIC_POST:
                intent = GenericPostActivity.createIntent(context, model);
                checkedItem = 2;
                break;
            case USER_FOOD:
                // The food editor always opens on today's date with the UNKNOWN meal type,
                // whatever date the post carries.
                intent = PostUserMealActivity.createIntent(context, LegacyLocalDateKt.toJavaLocalDate(org.threeten.bp.LocalDate.now()), UserMeal.Type.UNKNOWN.getValue());
                checkedItem = 2;
                break;
        }
        if (!isOwner) checkedItem = 0;
        // Promotional movie posts dispatch nothing. The check runs after the intent has already
        // been built.
        if (model.getContentType() == FincTimelineContent.ContentType.USER_PROMO_MOVIE) return;
        if (timelineDetailInterface != null) {
            timelineDetailInterface.onPublicSettingClicked(userId, model.getContentType().toString(), intent, publicSettingIcon, checkedItem);
        } else {
            showPublicSettingDialog(userId, model.getContentType().toString(), intent, publicSettingIcon, checkedItem);
        }
    }

    /**
     * Hashtag taps go to the interface when present, or else to toHashTagTimeline with the tapped
     * tag.
     */
    public void setHashTagClickListener(HashTagSpannableTextView htsContent) {
        htsContent.setHashTagClickedListener(new HashTagSpannableTextView.HashTagClickedListener() {
            @Override
            public void onHashTagClicked(String hashTag) {
                if (timelineDetailInterface != null) {
                    timelineDetailInterface.onHashTagClicked(hashTag);
                } else {
                    toHashTagTimeline(hashTag);
                }
            }
        });
    }

    /**
     * Without an icon URL the placeholder drawable is set directly. Otherwise Coil loads the URL
     * with FILL scaling, and the same drawable is passed to the loader.
     */
    public void setPosterIcon(FincTimelineContent content, ImageView imagePosterIcon) {
        String posterIconUrl = getPosterIconUrl(content.getPostUser());
        if (TextUtils.isEmpty(posterIconUrl)) {
            imagePosterIcon.setImageResource(R.drawable.ic_picture_grey600_48dp);
        } else {
            CoilImageLoaderJavaHelperKt.loadImage(
                    imagePosterIcon,
                    posterIconUrl,
                    R.drawable.ic_picture_grey600_48dp,
                    null,
                    Scale.FILL,
                    null,
                    null,
                    null,
                    null
            );
        }
    }

    /**
     * Walks the user, image and inner image, returning null at the first missing link, so callers
     * only need an empty check.
     */
    public String getPosterIconUrl(FincPostUser postUser) {
        if (postUser == null) return null;
        if (postUser.image == null) return null;
        if (postUser.image.getImage() == null) return null;
        return postUser.image.getImage().getUrl();
    }

    public void setPosterName(TextView txtPosterName, FincTimelineContent content) {
        // Falls back to an empty name when the post has no user, which clears any text left from a
        // recycled row.
        txtPosterName.setText(content.getPostUser() != null ? content.getPostUser().getUserName() : "");
    }

    /**
     * The label shows only for users flagged isFincrew. Otherwise it is emptied and GONE, and it
     * is also GONE when there is no post user.
     */
    public void setFincrewLable(TextView txtFincrewTitle, FincTimelineContent content) {
        if (content.getPostUser() != null) {
            txtFincrewTitle.setText(content.getPostUser().isFincrew ? context.getString(R.string.others_fincrew_title) : "");
            txtFincrewTitle.setVisibility(content.getPostUser().isFincrew ? View.VISIBLE : View.GONE);
        } else {
            txtFincrewTitle.setVisibility(View.GONE);
        }
    }

    public void setPublicSettingDisplay(TextView txtPublicSetting, FincTimelineContent content) {
        // The audience type string from the content is shown as it is, with no mapping.
        String publicSetting = content.getAudienceType();
        txtPublicSetting.setText(publicSetting);
    }

    /**
     * Liked-by-me switches both the "like" text color and the icon. Counts of zero hide their
     * labels, while the text is still set. The comment count is the size of the replies list, or 0
     * when that list is null.
     */
    public void setLikesAndComments(FincTimelineContent content, LinearLayout llLikesAndComments, TextView txtLikesCount, TextView txtCommentsCount, ImageView imageViewLikes, TextView txtLikes) {
        int likesCount = content.getLikesCount();
        int commentsCount = content.getReplies() != null ? content.getReplies().size() : 0;
        int colorId = content.isLikedByMe() ? R.color.finc_accent : R.color.description_text_color;
        int resLikedId = content.isLikedByMe() ? R.drawable.ic_like_pink_timeline_18px : R.drawable.ic_like_timeline_18px;
        txtLikes.setTextColor(context.getResources().getColor(colorId));
        imageViewLikes.setImageResource(resLikedId);
        txtLikesCount.setVisibility(likesCount == 0 ? View.GONE : View.VISIBLE);
        // getQuantityString chooses the plural form for the count and also substitutes the count
        // into it. For example, 3 likes selects the form for 3 and shows the number 3.
        txtLikesCount.setText(context.getResources().getQuantityString(R.plurals.timeline_like_count, likesCount, likesCount));
        txtCommentsCount.setVisibility(commentsCount == 0 ? View.GONE : View.VISIBLE);
        txtCommentsCount.setText(context.getResources().getQuantityString(R.plurals.timeline_comment_count, commentsCount, commentsCount));
    }

    /**
     * The first layout argument is the container the food images are added to, and it is emptied
     * first because a recycled row still holds the previous item's images. txtReviewStar receives
     * a five-glyph score line.
     */
    public void setFoodContent(final FincTimelineContent content, final LinearLayout llReviewStar, TextView txtContent, TextView txtReviewStar) {
        if (llReviewStar != null) llReviewStar.removeAllViews();
        final FincTimelineContent.TimelineObject timelineObject = content.getObject();
        String foodContent = "";
        StringBuilder stringBuilder = new StringBuilder();
        if (timelineObject != null) {
            foodContent = timelineObject.getComment();
            String reviewStar = content.getObject().getScore();
            int numberOfStar = 0;
            if (!TextUtils.isEmpty(reviewStar)) {
                try {
                    // A non-numeric score is caught and leaves numberOfStar at 0, so five unfilled
                    // glyphs are still written.
                    numberOfStar = Integer.valueOf(reviewStar);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
                // Always writes five glyphs when a score string exists. A score of "3" gives the
                // first glyph three times, then the second twice. A score of "7" gives five of the
                // first. An empty score writes nothing, and the label is then hidden.
                for (int starNumber = 0; starNumber < 5; starNumber++) {
                    String star = starNumber < numberOfStar ? "\u2605" : "\u2606";
                    stringBuilder.append(star);
                }
            }
            // Layout choice by count: 0 empties the container, 1 and 2 use their own layouts, and
            // 3 or more use the three-image layout, which shows only the first three.
            ArrayList<FincTimelineObjectImage> images = timelineObject.getFoodImages();
            if (llReviewStar != null && images != null) {
                int sizeImage = images.size();
                if (sizeImage == 0) {
                    llReviewStar.removeAllViews();
                } else if (sizeImage == 1) {
                    setOneImageView(images, llReviewStar);
                } else if (sizeImage == 2) {
                    setTwoImageView(images, llReviewStar);
                } else {
                    setThreeImageView(images, llReviewStar);
                }
            }
        }
        txtContent.setText(foodContent);
        if (txtReviewStar != null) {
            txtReviewStar.setText(stringBuilder.toString());
            txtReviewStar.setVisibility(TextUtils.isEmpty(stringBuilder.toString()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Inflates the single-image layout, loads the first image and adds it to the container. An
     * empty URL for that image adds nothing.
     */
    private void setOneImageView(final ArrayList<FincTimelineObjectImage> images, LinearLayout stampAttachView) {
        String imageURL = getFoodImageUrl(images.get(0));
        if (TextUtils.isEmpty(imageURL)) return;

        View oneImageLayout = inflater.inflate(R.layout.timeline_one_image, stampAttachView, false);
        ImageView image = oneImageLayout.findViewById(R.id.image1);
        // Height is 4/5 of the measured width, for example 500 gives 400. Before layout the
        // measured width is 0, so both fall back, and 1032 gives 1032 * 4 / 5 = 825.
        int width = stampAttachView.getMeasuredWidth();
        int height = width * 4 / 5;
        width = width == 0 ? screenWidth : width;
        height = height == 0 ? width * 4 / 5 : height;

        CoilImageLoaderJavaHelperKt.loadImage(
                image,
                imageURL,
                R.drawable.ic_picture_grey600_48dp,
                R.drawable.image_timeline_loader1,
                Scale.FILL,
                new Resize(width, height),
                null,
                null,
                null
        );
        // A tap opens the full-screen pager on a single URL at index 0.
        oneImageLayout.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(images.get(0).thumbnailImage.getImage().getUrl());
                context.startActivity(ExpansionImageViewPagerActivity.createIntent(context, urls, 0));
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The computed size is applied to the image view so the layout matches the size requested
        // from the loader.
        params.width = width;
        params.height = height;
        oneImageLayout.findViewById(R.id.image1).setLayoutParams(params);
        stampAttachView.addView(oneImageLayout);
    }

    /**
     * The dispatchers here call this only with exactly two images, so index takes just the values
     * 0 and 1.
     */
    private void setTwoImageView(final ArrayList<FincTimelineObjectImage> images, LinearLayout listPhotoLayout) {
        View twoImageLayout = inflater.inflate(R.layout.timeline_two_image, listPhotoLayout, false);
        for (int index = 0; index < images.size(); index++) {
            String imageURL = getFoodImageUrl(images.get(index));
            // An image with no URL is skipped, leaving its slot with the inflated layout's
            // defaults.
            if (TextUtils.isEmpty(imageURL)) continue;
            ImageView image = null;
            switch (index) {
                case 0:
                    image = twoImageLayout.findViewById(R.id.image1);
                    break;
                case 1:
                    image = twoImageLayout.findViewById(R.id.image2);
                    break;
            }

            // Each image is half the measured width and 3/5 of it tall, for example 1000 gives 500
            // by 600. Unmeasured, 1032 gives 516 by 619.
            int width = listPhotoLayout.getMeasuredWidth() / 2;
            int height = listPhotoLayout.getMeasuredWidth() * 3 / 5;
            width = width == 0 ? screenWidth / 2 : width;
            height = height == 0 ? screenWidth * 3 / 5 : height;
            if (image != null) {
                CoilImageLoaderJavaHelperKt.loadImage(
                        image,
                        imageURL,
                        R.drawable.ic_picture_grey600_48dp,
                        R.drawable.image_timeline_loader2,
                        Scale.FILL,
                        new Resize(width, height),
                        null,
                        null,
                        null
                );
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urls = new ArrayList<>();
                    // The pager gets every non-empty image URL, and the start page is this URL's
                    // position in that filtered list. If the first URL is empty, tapping the
                    // second image opens at page 0, and a duplicated URL always opens at its first
                    // occurrence.
                    for (FincTimelineObjectImage image : images) {
                        String url = getFoodImageUrl(image);
                        if (!TextUtils.isEmpty(url)) urls.add(url);
                    }
                    context.startActivity(ExpansionImageViewPagerActivity.createIntent(context, urls, urls.indexOf(imageURL)));
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = width;
            params.height = height;
            image.setLayoutParams(params);
        }
        listPhotoLayout.addView(twoImageLayout);
    }

    private void setThreeImageView(final ArrayList<FincTimelineObjectImage> images,
                                   LinearLayout listPhotoLayout) {
        // Shows one large image on the left and two smaller ones on the right. The pager opened
        // from any of them still lists every image with a URL, beyond the three shown.
        View threePhotoLayout = inflater.inflate(R.layout.timeline_three_image, listPhotoLayout, false);
        // The loop stops after index 2, so with more than three images only the first three are
        // placed in the layout.
        for (int index = 0; index < images.size() && index <= 2; index++) {
            String imageURL = getFoodImageUrl(images.get(index));
            if (TextUtils.isEmpty(imageURL)) continue;
            int width = 0, height = 0, loadingResource = 0;
            ImageView image = null;
            switch (index) {
                case 0:
                    image = threePhotoLayout.findViewById(R.id.image1);
                    // The first image is a square 3/5 of the width, for example 1000 gives 600 by
                    // 600. The other two are 2/5 wide by 3/10 tall, giving 400 by 300.
                    width = listPhotoLayout.getMeasuredWidth() * 3 / 5;
                    height = width;
                    width = width == 0 ? screenWidth * 3 / 5 : width;
                    height = height == 0 ? width : height;
                    loadingResource = R.drawable.image_timeline_loader3_left;
                    break;
                case 1:
                    image = threePhotoLayout.findViewById(R.id.image2);
                    width = listPhotoLayout.getMeasuredWidth() * 2 / 5;
                    height = listPhotoLayout.getMeasuredWidth() * 3 / 10;
                    width = width == 0 ? screenWidth * 2 / 5 : width;
                    height = height == 0 ? screenWidth * 3 / 10 : height;
                    loadingResource = R.drawable.image_timeline_loader3_right;
                    break;
                case 2:
                    image = threePhotoLayout.findViewById(R.id.image3);
                    width = listPhotoLayout.getMeasuredWidth() * 2 / 5;
                    height = listPhotoLayout.getMeasuredWidth() * 3 / 10;
                    width = width == 0 ? screenWidth * 2 / 5 : width;
                    height = height == 0 ? screenWidth * 3 / 10 : height;
                    loadingResource = R.drawable.image_timeline_loader3_right;
                    break;
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (FincTimelineObjectImage image : images) {
                        String url = getFoodImageUrl(image);
                        if (!TextUtils.isEmpty(url)) urls.add(url);
                    }
                    context.startActivity(ExpansionImageViewPagerActivity.createIntent(context, urls, urls.indexOf(imageURL)));
                }
            });
            CoilImageLoaderJavaHelperKt.loadImage(
                    image,
                    imageURL,
                    R.drawable.ic_picture_grey600_48dp,
                    loadingResource,
                    Scale.FILL,
                    new Resize(width, height),
                    null,
                    null,
                    null
            );
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = width;
            params.height = height;
            image.setLayoutParams(params);
        }
        listPhotoLayout.addView(threePhotoLayout);
    }

    /**
     * Null-safe walk to the thumbnail URL, used both for loading images and for building the
     * pager's URL list.
     */
    private String getFoodImageUrl(FincTimelineObjectImage image) {
        if (image == null) return null;
        if (image.thumbnailImage == null) return null;
        if (image.thumbnailImage.getImage() == null) return null;
        return image.thumbnailImage.getImage().getUrl();
    }

    /**
     * Builds three rating lines (total mood, declaration, toilet), each value shown as a symbol
     * from getReviewText, then a blank line, the memo title and the free-text getOther. The label
     * is written only when a TextView is given.
     */
    public void setReviewContent(final FincTimelineContent content, TextView txtContent) {
        StringBuilder reviewContent = new StringBuilder();
        if (content.getObject() != null) {
            reviewContent.append(context.getString(R.string.dashboard_review_total_mood_title));
            reviewContent.append("    :  ");
            reviewContent.append(getReviewText(content.getObject().getReviewTotalMood()));
            reviewContent.append("\n");
            reviewContent.append(context.getString(R.string.dashboard_review_declaration_title));
            reviewContent.append(":  ");
            reviewContent.append(getReviewText(content.getObject().getReviewDeclaration()));
            reviewContent.append("\n");
            reviewContent.append(context.getString(R.string.dashboard_review_evacuation_title));
            reviewContent.append(":  ");
            reviewContent.append(getReviewText(content.getObject().getReviewToilet()));
            reviewContent.append("\n");
            reviewContent.append("\n");
            reviewContent.append(context.getString(R.string.post_review_memo));
            reviewContent.append("\n");
            reviewContent.append(content.getObject().getOther());
        }
        if (txtContent != null) {
            txtContent.setText(reviewContent.toString());
        }
    }

    public void setWeightContent(final FincTimelineContent content, LinearLayout stampAttachView, TextView txtContent) {
        if (stampAttachView != null) stampAttachView.removeAllViews();
        StringBuilder weightContent = new StringBuilder();
        if (content.getObject() != null) {
            // The weight is written as given, followed by the localized kilogram unit string.
            weightContent.append(String.valueOf(content.getObject().getWeight()));
            weightContent.append(context.getString(R.string.kilogram));
            // setContentImage empties the container again and adds the post's single image, if it
            // has one.
            if (stampAttachView != null) setContentImage(content.getObject(), stampAttachView);
        }
        txtContent.setText(weightContent.toString());
    }

    /**
     * The knowledge title and explanation are separated by one blank line.
     */
    public void setUserMKnowledge(final FincTimelineContent content, TextView txtContent) {
        StringBuilder knowledgeContent = new StringBuilder();
        if (content.getObject() != null) {
            knowledgeContent.append(content.getObject().getKnowledgeTitle());
            knowledgeContent.append("\n\n");
            knowledgeContent.append(content.getObject().getKnowledgeExplanation());
        }
        txtContent.setText(knowledgeContent.toString());
    }

    /**
     * Shows only the feel text for goal posts.
     */
    public void setUserFeelHaveDoContent(final FincTimelineContent content, TextView txtContent) {
        StringBuilder feelContent = new StringBuilder();
        if (content.getObject() != null) {
            feelContent.append(content.getObject().getFeel());
        }
        txtContent.setText(feelContent.toString());
    }

    /**
     * Unlike setFoodContent, zero images just leave the container already emptied above. One, two,
     * or three and more images pick the matching layout.
     */
    public void setUserGenericPostContent(final FincTimelineContent content, final LinearLayout llContentImageGeneric, TextView txtContent) {
        if (llContentImageGeneric != null) llContentImageGeneric.removeAllViews();
        String genericContent = "";
        final FincTimelineContent.TimelineObject timelineObject = content.getObject();
        if (timelineObject != null) {
            genericContent = timelineObject.getContent();
            ArrayList<FincTimelineObjectImage> images = timelineObject.getGenericPostImages();
            if (images != null && llContentImageGeneric != null) {
                int sizeImage = images.size();
                if (sizeImage == 1) {
                    setOneImageView(images, llContentImageGeneric);
                } else if (sizeImage == 2) {
                    setTwoImageView(images, llContentImageGeneric);
                } else if (sizeImage != 0) {
                    setThreeImageView(images, llContentImageGeneric);
                }
            }
        }
        txtContent.setText(genericContent);
    }

    public void setAdminGenericPostContent(final FincTimelineContent content, TextView txtContent) {
        // An admin post with no object clears the text.
        txtContent.setText(content.getObject() != null ? content.getObject().getMessage() : "");
    }

    /**
     * Joins the ideal food's name, menu and memo with "<br>" markers, then shows the post's single
     * image when a container is given.
     */
    public void setMIdealFoodContent(final FincTimelineContent content, LinearLayout llContentImage, TextView txtContent) {
        if (llContentImage != null) {
            llContentImage.removeAllViews();
        }
        StringBuilder stringBuilder = new StringBuilder();
        final FincTimelineContent.TimelineObject timelineObject = content.getObject();
        if (timelineObject != null && timelineObject.getmIdealFood() != null) {
            stringBuilder.append(String.format("%s<br>%s<br>%s", timelineObject.getmIdealFood().getName(), timelineObject.getmIdealFood().getMenu(), timelineObject.getmIdealFood().getMemo()));
            if (llContentImage != null)
                setContentImage(timelineObject, llContentImage);
        }
        txtContent.setText(stringBuilder.toString());
    }

    public void setMessageContent(final FincTimelineContent content, TextView txtContent) {
        // Shared by the group, group admin and public message types in setTimelineContent.
        txtContent.setText(content.getObject() != null ? content.getObject().getMessage() : "");
    }

    public void setMCustomerVoiceContent(final FincTimelineContent content, TextView txtContent) {
        final FincTimelineContent.TimelineObject object = content.getObject();
        // The title and the voice text are separated by two "<br>" markers. Without an object or
        // customer voice the text is cleared.
        txtContent.setText(object != null && object.getmCustomerVoice() != null ? String.format("%s<br><br>%s", object.getmCustomerVoice().getTitle(), object.getmCustomerVoice().getVoice()) : "");
    }

    private void setMProverb(FincTimelineContent content, TextView txtContent) {
        FincTimelineContent.TimelineObject object = content.getObject();
        // Private, reached only through setTimelineContent for proverb items.
        txtContent.setText(object != null && object.getmProverb() != null ? object.getmProverb().getProverb() : "");
    }

    public void setSleepContent(final FincTimelineContent content, TextView txtContent) {
        FincTimelineContent.TimelineObject object = content.getObject();
        // Fills a formatted string resource with the sleep time and a quality symbol from
        // getSleepQuality.
        txtContent.setText(
                object != null ?
                        context.getString(
                                R.string.timeline_sleep_content_data,
                                object.getSleepTime(),
                                getSleepQuality(object)
                        ) : ""
        );
    }

    /**
     * Maps quality 1, 2 and 3 to three distinct symbols and any other value to "-", the same
     * mapping as getReviewText.
     */
    private String getSleepQuality(FincTimelineContent.TimelineObject object) {
        int result = object.getSleepQuality();
        switch (result) {
            case 1:
                return "\u00d7";
            case 2:
                return "\u25b3";
            case 3:
                return "\u25ef";
            default:
                return "-";
        }
    }

    /**
     * Clears the container and, when the object has an image URL, adds a code-built ImageView that
     * opens the pager on that one URL. A null URL leaves the container empty.
     */
    private void setContentImage(final FincTimelineContent.TimelineObject object, final LinearLayout llContentImageGeneric) {
        llContentImageGeneric.removeAllViews();
        final String url = getContentImageUrl(object);
        if (url == null) return;
        ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(url);
                context.startActivity(ExpansionImageViewPagerActivity.createIntent(context, urls, 0));
            }
        });
        // Same sizing rule as the single-image layout: 4/5 of the measured width, falling back to
        // screenWidth before layout.
        int width = llContentImageGeneric.getMeasuredWidth();
        int height = width * 4 / 5;
        width = width == 0 ? screenWidth : width;
        height = height == 0 ? width * 4 / 5 : height;
        CoilImageLoaderJavaHelperKt.loadImage(
                imageView,
                url,
                R.drawable.ic_picture_grey600_48dp,
                null,
                Scale.FILL,
                new Resize(width, height),
                null,
                null,
                null
        );
        // The explicit params make the added view exactly the size requested from the loader.
        llContentImageGeneric.addView(imageView, new LinearLayout.LayoutParams(width, height));
    }

    /**
     * Sets the header: a meal gets its eat time and meal-time name, and other items get a type
     * title and a month/day date.
     */
    public void setTimelineTitle(FincTimelineContent content, TextView txtTitle, TextView txtDate) {
        StringBuilder stringBuilder = new StringBuilder();
        // With no object the title is cleared, but the date label keeps whatever text it already
        // had.
        if (content.getObject() == null) {
            txtTitle.setText(stringBuilder.toString());
            return;
        }
        // An eat time means a meal. It wins over every other branch, showing date with time and
        // the meal-time name, or the generic food title when the name is missing.
        if (content.getObject().getEatAt() != null) {
            txtDate.setText(FincDateUtilsKt.format(content.getObject().getEatAt(), context, Format.MMDDHHMM));
            txtTitle.setText(content.getObject().getmFoodTime() != null ? content.getObject().getmFoodTime().name : context.getString(R.string.timeline_food_title));
            return;
        }
        String contentType = "";
        // Types not listed, such as USER_FOOD without an eat time, keep an empty title.
        switch (content.getContentType()) {
            case USER_WEIGHT:
                contentType = context.getString(R.string.dashboard_weight_title);
                break;
            case USER_GOAL:
                contentType = context.getString(R.string.dashboard_goal_today);
                break;
            case USER_SLEEP:
                contentType = context.getString(R.string.dashboard_sleep_title);
                break;
            case USER_REVIEW:
                contentType = context.getString(R.string.timeline_review_title);
                break;
            case USER_GENERIC_POST:
                contentType = context.getString(R.string.timeline_generic_post);
                break;
            case USER_TIPS:
                contentType = context.getString(R.string.timeline_knowledge_title);
                break;
            case GROUP_ADMIN_MESSAGE:
                contentType = context.getString(R.string.timeline_group_admin_message_title);
                break;
            case GROUP_MESSAGE:
                contentType = context.getString(R.string.timeline_group_message_title);
                break;
            case PUBLIC_MESSAGE:
                contentType = context.getString(R.string.timeline_public_message_title);
                break;
            case CUSTOMER_VOICE:
                contentType = context.getString(R.string.timeline_customer_voice_title_android);
                break;
            case USER_IDEAL_FOOD:
                contentType = context.getString(R.string.timeline_ideal_food_title);
                break;
            case ADMIN_GENERIC_POST:
                contentType = context.getString(R.string.timeline_admin_generic_post_title_android);
                break;
            case PROVERB:
                contentType = context.getString(R.string.timeline_user_proverb_title);
                break;
        }
        // Date source order: the object's date string first, then the post time. If neither
        // exists, the title is cleared and the date label is left untouched.
        if (!TextUtils.isEmpty(content.getObject().getDate())) {
            Date date = new Date();
            try {
                date = dateFormatFromApi.parse(content.getObject().getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            txtDate.setText(dateFormatForOnlyDate.format(date));
            txtTitle.setText(contentType);
        } else if (content.getTimelinePostAt() != null) {
            txtDate.setText(dateFormatForOnlyDate.format(content.getTimelinePostAt()));
            txtTitle.setText(contentType);
        } else {
            txtTitle.setText(stringBuilder.toString());
        }
    }

    /**
     * The hashtag listener is wired on every bind. A non-empty message body is appended in the
     * accent color before the per-type text is set.
     */
    public void setTimelineContent(FincTimelineContent content, LinearLayout llContentPhoto, HashTagSpannableTextView htsContent, TextView txtReview, String messageBody) {
        setHashTagClickListener(htsContent);
        if (!TextUtils.isEmpty(messageBody)) {
            int colorRes = ContextCompat.getColor(context, R.color.finc_accent);
            htsContent.appendStyle(messageBody, new ForegroundColorSpan(colorRes));
        }
        // The score line is hidden up front, and only the food branch can show it again.
        if (txtReview != null) txtReview.setVisibility(View.GONE);
        switch (content.getContentType()) {
            case USER_WEIGHT:
                setWeightContent(content, llContentPhoto, htsContent);
                break;
            case USER_SLEEP:
                setSleepContent(content, htsContent);
                break;
            case USER_GOAL:
                setUserFeelHaveDoContent(content, htsContent);
                break;
            case USER_REVIEW:
                setReviewContent(content, htsContent);
                break;
            case USER_TIPS:
                setUserMKnowledge(content, htsContent);
                break;
            case USER_FOOD:
                setFoodContent(content, llContentPhoto, htsContent, txtReview);
                break;
            case USER_GENERIC_POST:
                setUserGenericPostContent(content, llContentPhoto, htsContent);
                break;
            case GROUP_MESSAGE:
                setMessageContent(content, htsContent);
                break;
            case GROUP_ADMIN_MESSAGE:
                setMessageContent(content, htsContent);
                break;

            case PUBLIC_MESSAGE:
                setMessageContent(content, htsContent);
                break;

            case CUSTOMER_VOICE:
                setMCustomerVoiceContent(content, htsContent);
                break;

            case USER_IDEAL_FOOD:
                setMIdealFoodContent(content, llContentPhoto, htsContent);
                break;

            case ADMIN_GENERIC_POST:
                setAdminGenericPostContent(content, htsContent);
                break;

            case PROVERB:
                setMProverb(content, htsContent);
                break;
        }
        // The body view is hidden whenever the per-type text leaves it empty, including content
        // types with no case in the switch.
        if (TextUtils.isEmpty(htsContent.getText().toString())) {
            htsContent.setVisibility(View.GONE);
        } else {
            htsContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null-safe walk to the post's single content image URL. Null tells setContentImage to add
     * nothing.
     */
    private String getContentImageUrl(FincTimelineContent.TimelineObject content) {
        if (content == null) return null;
        if (content.getImage() == null) return null;
        if (content.getImage().getImage() == null) return null;
        return content.getImage().getImage().getUrl();
    }

    /**
     * Returns a reply stamp's thumbnail URL, or null at the first missing link. Nothing in this
     * class calls it.
     */
    public String getStampUrl(FincReply.Stamp stamp) {
        if (stamp == null) return null;
        if (stamp.image == null) return null;
        if (stamp.image.getThumbnail() == null) return null;
        return stamp.image.getThumbnail().getUrl();
    }

    /**
     * Maps a rating of 1, 2 or 3 to one of three symbols. Unrated or out-of-range values show "-".
     */
    private String getReviewText(int value) {
        switch (value) {
            case 1:
                return "\u00d7";
            case 2:
                return "\u25b3";
            case 3:
                return "\u25ef";
            default:
                return "-";
        }
    }

    /**
     * Called when there is no TimelineDetailInterface. Note the item-then-position order.
     */
    public abstract void onLikeClicked(FincTimelineContent timelineFeed, int position);

    /**
     * Receives the owner id, the content type name, the edit Intent (null for types without one),
     * the icon value and the preselected option: 0, 1 or 2.
     */
    public abstract void showPublicSettingDialog(int userId, String contentType, Intent intent, int iconToChange, int checkedItem);

    /**
     * Called only for posts by a "User" and only without a TimelineDetailInterface.
     */
    public abstract void toUserProfilePage(ImageView view, FincTimelineContent model);

    /**
     * Called with the tapped hashtag text when no TimelineDetailInterface is present.
     */
    public abstract void toHashTagTimeline(String hashTag);

    /**
     * Reached from a tap on the comment area or the comment count. The position may be
     * NO_POSITION.
     */
    public abstract void toTimelineDetailPage(int position, FincTimelineContent model);

    /**
     * Called from a tap on the like count when no TimelineDetailInterface is present.
     */
    public abstract void toLikedPeopleList(FincTimelineContent model);
}
