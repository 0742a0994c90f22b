/*
 * Builds one ImageView per pager page and loads its image through the Coil ImageLoader from
 * CoilFactory. http and content URLs are passed as they are; any other string is treated as a
 * local File. Each live view is kept in imageViewArray under its position, so
 * getCurrentImageBitmap can pull the drawn bitmap for sharing, and destroyItem drops the entry
 * again. The page object handed to the pager is the ImageView itself, which isViewFromObject
 * relies on.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.ui.common.coil.CoilFactory;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;

public class ExpansionImageViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List images;
    private final List<Object> targetList = new ArrayList<>();
    private final List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Holds views only for pages the pager currently has instantiated, keyed by position.
     */
    private final SparseArray<ImageView> imageViewArray = new SparseArray<>();

    public ExpansionImageViewPagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Every entry must be a String, or this cast throws.
        String url = (String) images.get(position);

        // Loading is skipped while the container has no measured width, which leaves a blank
        // ImageView. Otherwise the request is width by width; for example, a 1080-wide pager asks
        // for 1080x1080 with FIT scaling.
        if (container.getMeasuredWidth() != 0) {
            Object target = new Object() {};
            targetList.add(target);
            ImageLoader imageLoader = CoilFactory.Companion.getImageLoader(context);
            if (FincUrlSchemeUtils.INSTANCE.isHttpSchemeUrl(url) || FincUrlSchemeUtils.INSTANCE.isContentSchemeUrl(url)) {
                imageLoader.enqueue(new ImageRequest.Builder(context)
                        .data(url)
                        .size(container.getMeasuredWidth(), container.getMeasuredWidth())
                        .scale(Scale.FIT)
                        .target(imageView)
                        .build());
            } else {
                imageLoader.enqueue(new ImageRequest.Builder(context)
                        .data(new File(url))
                        .size(container.getMeasuredWidth(), container.getMeasuredWidth())
                        .scale(Scale.FIT)
                        .target(imageView)
                        .build());
            }
        }

        container.addView(imageView);
        imageViewArray.put(position, imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
        // Removes the entry only if it still maps to this view, so a newer view stored at the same
        // position is kept.
        if (imageViewArray.get(position) == object) {
            imageViewArray.remove(position);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The index is the pager position. The bitmap shown on that page is returned, or null while
     * the page shows none yet; MediaStore.insertImage then returns null and nothing is shared.
     */
    public Bitmap getCurrentImageBitmap(int position) {
        ImageView imageView = imageViewArray.get(position);
        if (imageView != null && imageView.getDrawable() instanceof BitmapDrawable) {
            return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        }
        return null;
    }
}
