/*
 * Fragment that shows stamp categories as a tabbed ViewPager. The hosting context must implement
 * StampViewListener; onAttach stores it, and onActivityCreated reads the with-recent flag from the
 * arguments and asks the listener for stamp categories. Results arrive on the main thread, build a
 * pager adapter and give each tab an icon image. The disposable container is created in
 * onViewCreated, before loading starts, and is disposed in onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.stamp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincStampCategories;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.fincapp.R;

public class StampContainerFragment extends Fragment {

    /**
     * Argument key for the flag that is passed to the listener's onLoadStamp as withRecent.
     */
    private static final String ARGS_WITH_RECENT = StampContainerFragment.class.getSimpleName() + ".args.stamp";

    /**
     * Both views are looked up in onViewCreated and stay null until then.
     */
    TabLayout stampTabLayout;
    ViewPager viewPager;

    private CompositeDisposable compositeSubscription;
    private boolean withRecent;
    /**
     * This is the host context, checked and cast in onAttach; it both supplies stamp data and is
     * handed on to the pager adapter.
     */
    private StampViewListener listener;

    /**
     * Stores withRecent in the arguments bundle so that it can be read back in onActivityCreated.
     */
    public static StampContainerFragment newInstance(boolean withRecent) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_WITH_RECENT, withRecent);
        StampContainerFragment fragment = new StampContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stamp_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stampTabLayout = (TabLayout) view.findViewById(R.id.tab_stamp);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        // This container must exist before onActivityCreated calls loadStamp, which adds a
        // subscription to it.
        compositeSubscription = new CompositeDisposable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host that lacks the interface is caught before any loading
        // begins.
        if (!(context instanceof StampViewListener)) {
            throw new IllegalArgumentException("activity must implements StampViewListener");
        }
        listener = (StampViewListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments count as false.
        withRecent = getArguments() != null && getArguments().getBoolean(ARGS_WITH_RECENT);
        loadStamp(withRecent);
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onViewCreated never ran, so the container was never
        // created.
        if (compositeSubscription != null) {
            compositeSubscription.dispose();
        }
        super.onDestroy();
    }

    private void loadStamp(boolean withRecent) {
        compositeSubscription.add(
                listener.onLoadStamp(withRecent)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<FincStampCategories>() {
                            @Override
                            public void onNext(FincStampCategories fincStampCategories) {
                                // Every emission builds and installs a new adapter, replacing the
                                // previous one.
                                setStampAdapter(fincStampCategories);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed; the pager keeps whatever adapter it
                                // already had, or none.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    private void setStampAdapter(FincStampCategories stampCategories) {
        StampPagerAdapter adapter = new StampPagerAdapter(getChildFragmentManager(), stampCategories, listener);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current page alive instead of destroying
        // them.
        viewPager.setOffscreenPageLimit(4);
        stampTabLayout.setupWithViewPager(viewPager);

        // draw custom view
        int sizePx = (int) (getContext().getResources().getDisplayMetrics().density * 48);
        // Expects tab i, which setupWithViewPager created from the adapter, to correspond to
        // category i.
        for (int i = 0; i < stampCategories.categories.size(); i++) {
            ImageView tabImageView = (ImageView) View.inflate(getContext(), R.layout.stamp_content, null);
            CoilImageLoaderJavaHelperKt.loadImage(
                    tabImageView,
                    stampCategories.categories.get(i).image.image.url,
                    null,
                    null,
                    Scale.FIT,
                    new Resize(sizePx, sizePx),
                    null,
                    null,
                    null);
            // getTabAt returns null when there are fewer tabs than categories.
            stampTabLayout.getTabAt(i).setCustomView(tabImageView);
        }
    }
}
