/*
 * Pages through stamp categories: the page count is the size of the categories list, and page i is
 * a new StampFragment built for category i, which reaches its listener through the host activity.
 */
package jp.co.lanvonor.fincapp.ui.stamp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvonor.domain.common.model.FincStampCategories;

class StampPagerAdapter extends FragmentPagerAdapter {

    private final FincStampCategories categories;
    private final StampViewListener listener;

    StampPagerAdapter(FragmentManager fm, FincStampCategories categories, StampViewListener listener) {
        super(fm);
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return categories.categories.size();
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only for positions whose fragment the manager does not
        // already hold.
        return StampFragment.newInstance(categories.categories.get(i));
    }
}
