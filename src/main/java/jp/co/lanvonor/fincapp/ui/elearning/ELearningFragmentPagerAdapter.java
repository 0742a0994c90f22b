/*
 * Feeds a ViewPager one ImageView per e-learning page, loading each page's image url through the
 * Coil helper. Views are added to the container when created, removed when destroyed, and matched
 * to pages by identity.
 */
package jp.co.lanvonor.fincapp.ui.elearning;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanvonor.domain.common.model.FincELearningPage;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;

class ELearningFragmentPagerAdapter extends PagerAdapter {

    /**
     * Raw list whose items are cast to FincELearningPage wherever they are read.
     */
    private final ArrayList imageUrls;

    ELearningFragmentPagerAdapter(ArrayList fincELearningPages) {
        this.imageUrls = fincELearningPages;

    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());

        // A page without an image url gets a blank ImageView that is returned without being added
        // to the container.
        if (isEmptyImageUrl(position)) {
            return imageView;
        }

        String imageUrl = ((FincELearningPage) imageUrls.get(position)).image.getImage().getUrl();
        // Only the view and url are given; all other loader options are null.
        CoilImageLoaderJavaHelperKt.loadImage(imageView, imageUrl, null, null, null, null, null, null, null);
        container.addView(imageView);
        return imageView;

    }

    /**
     * True when the page's image, its inner image, or the url is null, or the url is empty.
     */
    private boolean isEmptyImageUrl(int position) {
        return ((FincELearningPage) imageUrls.get(position)).image == null
                || ((FincELearningPage) imageUrls.get(position)).image.getImage() == null
                || TextUtils.isEmpty(((FincELearningPage) imageUrls.get(position)).image.getImage().getUrl());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
