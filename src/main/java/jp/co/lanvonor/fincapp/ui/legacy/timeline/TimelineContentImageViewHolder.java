/*
 * Holds a timeline row whose content area is a container of images, plus an optional evaluation
 * label. bind hides the label. Callers then fill the container through one of the setters:
 * setContentImage adds a bare ImageView, while the one-, two- and three-image setters inflate a
 * fixed layout with that many slots. Each setter sizes its images from the container's measured
 * width, falls back to the screen width when the container has not been measured yet, loads the
 * images through the Coil helper, and opens ExpansionImageViewPagerActivity on tap. The setters
 * only append views, so removeImages must clear the container before a recycled row is filled
 * again.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincImage;
import com.lanvonor.domain.common.model.FincTimelineContent;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.fincapp.R;

public class TimelineContentImageViewHolder extends TimelineContentViewHolder {
    LinearLayout imageContainerView;
    /**
     * Can be null when the row layout has no evaluation view. Both methods that use it check for
     * null first.
     */
    TextView evaluationView;
    private final Context context;
    /**
     * Screen width in pixels, read once in the constructor. It is the fallback size whenever the
     * container's measured width is still 0.
     */
    private final int screenWidth;


    TimelineContentImageViewHolder(View itemView) {
        super(itemView);
        imageContainerView = itemView.findViewById(R.id.image_container);
        evaluationView = itemView.findViewById(R.id.evaluation);
        context = itemView.getContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 画像を消す
     */
    public void removeImages() {
        imageContainerView.removeAllViews();
    }


    /**
     * bind hides this label again, so call this after bind for each row that should show an
     * evaluation.
     */
    public void setEvaluationView(String evaluation) {

        if (evaluationView == null) {
            return;
        }
        evaluationView.setText(evaluation);
        evaluationView.setVisibility(View.VISIBLE);
    }


    /*
    Viewを隠す場合はこの関数をオーバーライドかな
     */
    @Override
    public void bind(final FincTimelineContent content, final String messageImagePath, final String movieImagePath, final String movieChatImagePath) {
        super.bind(content, messageImagePath, movieImagePath, movieChatImagePath);

        // Resets visibility on every bind, so a recycled holder does not keep the previous row's
        // evaluation on screen.
        if (evaluationView != null) evaluationView.setVisibility(View.GONE);
    }
    
    /**
     * 画像を一枚設定する
     *
     * @param url:Url of image
     */
    public void setContentImage(final String url) {
        final Context context = itemView.getContext();
        final ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> images = new ArrayList<>();
                images.add(url);
                // Opens the viewer with a one-element list, starting at index 0.
                context.startActivity(ExpansionImageViewPagerActivity.createIntent(context, images, 0));
            }
        });
        // Width is the full container and height is 4/5 of it. For example, a 1000 px container
        // gives 1000 x 800. Before layout, the measured width is 0, so both values fall back to
        // the screen width: a 1080 px screen gives 1080 x 864.
        int width = imageContainerView.getMeasuredWidth();
        int height = imageContainerView.getMeasuredWidth() * 4 / 5;
        if (width == 0) width = screenWidth;
        if (height == 0) height = width * 4 / 5;
        
        Integer placeholder = R.drawable.ic_picture_grey600_48dp;
        Scale scale = Scale.FILL;

        // Requests the image at the computed width and height, with Scale.FILL.
        CoilImageLoaderJavaHelperKt.loadImage(imageView, url, placeholder, null, scale, new Resize(width, height), null, null, null);

        // Appended after any views already in the container.
        imageContainerView.addView(imageView);
        CoilImageLoaderJavaHelperKt.loadImage(imageView, url, R.drawable.ic_picture_grey600_48dp, null, scale, new Resize(width, height), null, null, null);
    }
    
    /**
     * 画像を1枚設置する
     * @param images
     */
    public void setOneImageView(final ArrayList<FincImage> images) {
        // Inflated with attachToRoot false, so the container's layout params apply. The view is
        // added explicitly at the end.
        final View imageView = LayoutInflater.from(context).inflate(R.layout.timeline_one_image, imageContainerView, false);
        int width = imageContainerView.getMeasuredWidth();
        int height = imageContainerView.getMeasuredWidth() * 4 / 5;
        if (width == 0) width = screenWidth;
        if (height == 0) height = width * 4 / 5;

        // Precondition: images must hold at least one element, because get(0) on an empty list
        // throws IndexOutOfBoundsException.
        CoilImageLoaderJavaHelperKt.loadImage((ImageView) imageView.findViewById(R.id.image1), images.get(0).getImage().getUrl(), R.drawable.ic_picture_grey600_48dp, R.drawable.image_timeline_loader1, Scale.FILL, new Resize(width, height), null, null, null);
        imageView.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> intentImages = new ArrayList<>();
                intentImages.add(images.get(0).getImage().getUrl());
                context.startActivity(ExpansionImageViewPagerActivity.createIntent(context, intentImages, 0));
            }
        });

        // Replaces the slot's layout params with the computed pixel size, so the view matches the
        // size requested from the loader.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = width;
        params.height = height;
        imageView.findViewById(R.id.image1).setLayoutParams(params);
        imageContainerView.addView(imageView);
    }
    
    /**
     * 画像を2枚設置します
     * @param images
     */
    public void setTwoImageView(final ArrayList<FincImage> images) {
        final View imageView = LayoutInflater.from(context).inflate(R.layout.timeline_two_image, imageContainerView, false);
        // Handles at most the first two images. Any extra images are not shown, but a tap still
        // sends them to the viewer.
        for (int i = 0; i < images.size() && i <= 1; i++) {
            String imagePath = images.get(i).getImage().getUrl();
            // An empty URL skips its slot entirely, so that slot keeps whatever the inflated
            // layout shows.
            if (!TextUtils.isEmpty(imagePath)) {
                final ImageView view;
                switch (i) {
                    case 0:
                        view = imageView.findViewById(R.id.image1);
                        break;
                    case 1:
                        view = imageView.findViewById(R.id.image2);
                        break;
                    default:
                        view = null;
                        break;
                }    
                // Captured as final so the click handler opens the viewer at this image's index.
                final int position = i;
                // Each slot is half the container wide and 3/5 of the container high: a 1000 px
                // container gives 500 x 600. When the container is unmeasured, a 1080 px screen
                // gives 540 x 648.
                int width = imageContainerView.getMeasuredWidth() / 2;
                int height = imageContainerView.getMeasuredWidth() * 3 / 5;
                if (width == 0) width = screenWidth / 2;
                if (height == 0) height = screenWidth * 3 / 5;
                if(view != null){
                    CoilImageLoaderJavaHelperKt.loadImage(view, imagePath, R.drawable.ic_picture_grey600_48dp, R.drawable.image_timeline_loader2, Scale.FILL, new Resize(width, height), null, null, null);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> intentImages = new ArrayList<>();
                        // The viewer receives every URL in the list, not only the ones shown, and
                        // starts at the tapped index.
                        for(FincImage image : images) intentImages.add(image.getImage().getUrl());
                        context.startActivity(ExpansionImageViewPagerActivity.createIntent(context, intentImages, position));
                    }
                });
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = width;
                params.height = height;
                view.setLayoutParams(params);
            }
        }
        imageContainerView.addView(imageView);
    }
    
    /**
     * 画像を3枚設置します
     * @param images
     */
    public void setThreeImageView(final ArrayList<FincImage> images) {
        final View imageView = LayoutInflater.from(context).inflate(R.layout.timeline_three_image, imageContainerView, false);
        // Up to three images. Index 0 gets the larger square slot, and indexes 1 and 2 get the
        // smaller slots.
        for (int i = 0; i < images.size() && i <= 2; i++) {
            String image = images.get(i).getImage().getUrl();
            if (!TextUtils.isEmpty(image)) {
                ImageView view = null;
                final int position = i;
                switch (i) {
                    case 0:
                        view = imageView.findViewById(R.id.image1);
                        break;
                    case 1:
                        view = imageView.findViewById(R.id.image2);
                        break;
                    case 2:
                        view = imageView.findViewById(R.id.image3);
                        break;
                }
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int width = 0;
                int height = 0;
                int loader = R.drawable.image_timeline_loader1;
                switch (i) {
                    case 0:
                        // The first slot is a square 3/5 of the container width. A 1000 px
                        // container gives 600 x 600. With an unmeasured container and a 1080 px
                        // screen, it gives 648 x 648.
                        width = imageContainerView.getMeasuredWidth() * 3 / 5;
                        height = width;
                        if (width == 0) width = screenWidth * 3 / 5;
                        if (height == 0) height = width;
                        loader = R.drawable.image_timeline_loader3_left;
                        break;
                    case 1:
                    case 2:
                        // The second and third slots are 2/5 wide and 3/10 high. A 1000 px
                        // container gives 400 x 300, so two of these heights add up to the first
                        // slot's 600 px.
                        width = imageContainerView.getMeasuredWidth() * 2 / 5;
                        height = imageContainerView.getMeasuredWidth() * 3 / 10;
                        if (width == 0) width = screenWidth * 2 / 5;
                        if (height == 0) height = screenWidth * 3 / 10;
                        loader = R.drawable.image_timeline_loader3_right;
                        break;
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> intentImages = new ArrayList<>();
                        for(FincImage image : images) intentImages.add(image.getImage().getUrl());
                        context.startActivity(ExpansionImageViewPagerActivity.createIntent(context, intentImages, position));
                    }
                });
                
                CoilImageLoaderJavaHelperKt.loadImage(view, image, R.drawable.ic_picture_grey600_48dp, loader, Scale.FILL, new Resize(width, height), null, null, null);
                params.width = width;
                params.height = height;
                view.setLayoutParams(params);
            }
        }

        // Appended after any views already in the container, as with the other setters.
        imageContainerView.addView(imageView);
    }
}
