/*
 * Lists the chapters of one course passed in as a serialized argument. Tapping a row posts that
 * chapter's read status to the service while the list is hidden. On success it opens the page
 * viewer for that chapter and marks it read in the adapter; on completion or error the list is
 * shown again. Pending requests are cleared when the view is destroyed.
 */
package jp.co.lanvonor.fincapp.ui.elearning;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.lanvonor.domain.common.model.FincELearning;
import com.lanvonor.domain.common.model.FincELearningChapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.ELearningChapter;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;

public class ELearningChapterDetailFragment extends ListFragment {

    private CompositeDisposable compositeSubscription;

    private ELearningChapterDetailAdapter adapter;

    /**
     * The course is stored under "e_learning", the key onActivityCreated reads back.
     */
    public static ELearningChapterDetailFragment newInstance(FincELearning learning) {
        Bundle args = new Bundle();
        args.putSerializable("e_learning", learning);
        ELearningChapterDetailFragment fragment = new ELearningChapterDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FincELearning learning = null;
        if (getArguments() != null) {
            learning = (FincELearning) getArguments().getSerializable("e_learning");
        }

        // Missing arguments, course or chapters leave the fragment with no adapter and no
        // subscription container.
        ArrayList<FincELearningChapter> chapterDetailList = learning == null ? null : learning.chapters;
        if (chapterDetailList == null) {
            return;
        }

        compositeSubscription = new CompositeDisposable();


        // Converts each chapter into the ELearningChapter type that the adapter casts to.
        List chapterList = createChapterList(chapterDetailList);

        adapter = new ELearningChapterDetailAdapter(getActivity(), chapterList);
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        postElearningReadStatus(position);
    }


    @Override
    public void onDestroyView() {
        // The container exists only when onActivityCreated found chapters.
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is handed to the watcher after super.onDestroy has run.
        FincLeakCanary.INSTANCE.watch(this);
    }

    private List createChapterList(ArrayList<FincELearningChapter> chapterDetailList) {
        List chapterList = new ArrayList();
        for (FincELearningChapter fincELearningChapter : chapterDetailList) {
            ELearningChapter chapter = new ELearningChapter(fincELearningChapter);
            chapterList.add(chapter);
        }
        return chapterList;
    }

    private void postElearningReadStatus(int position) {
        // With no activity, or one that is finishing, no request is made and the list stays
        // visible.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Hides the list and shows progress until onComplete or onError shows it again.
        setListShown(false);
        // Posts by the tapped chapter's id and observes on the main thread, so the callbacks can
        // touch views and start activities.
        compositeSubscription.add(FincServiceFactory.getInstance(getActivity()).createDietCoachService()
                .postElearningReadStatus(((ELearningChapter) adapter.getItem(position)).id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincELearningChapter>() {
                    @Override
                    public void onNext(FincELearningChapter elearningChapterDetail) {
                        // The response body is not used; the viewer is opened for the adapter's
                        // item at the tapped position, and that item is marked read afterwards.
                        startActivity(ELearningViewPagerActivity.createIntent(getActivity(),
                                (ELearningChapter) adapter.getItem(position)));
                        adapter.readChapterDetail(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the chapter stays unread and no viewer is opened.
                        e.printStackTrace();
                        setListShown(true);
                    }

                    @Override
                    public void onComplete() {
                        setListShown(true);
                    }
                })
        );
    }

}
