/*
 * Fetches the course list from the service once the activity is created and shows it by name. The
 * list stays hidden from view creation until the fetch completes or fails. Tapping a course opens
 * the chapter detail screen with that course.
 */
package jp.co.lanvonor.fincapp.ui.elearning;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.lanvonor.domain.common.model.FincELearning;
import com.lanvonor.domain.common.model.FincELearningPages;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.utils.FincLeakCanary;

public class ELearningChapterFragment extends ListFragment {

    private CompositeDisposable compositeSubscription;

    private ELearningChapterAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows progress instead of the list until onComplete or onError.
        setListShown(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A fresh container each time, since onDestroyView disposes the previous one.
        compositeSubscription = new CompositeDisposable();

        // subscribeWith returns the DisposableObserver it was given, which is what the container
        // stores.
        compositeSubscription.add((Disposable) FincServiceFactory.getInstance(requireContext())
                .createDietCoachService()
                .fetchElearnings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FincELearningPages>() {
                    @Override
                    public void onNext(FincELearningPages elearnings) {
                        // A null result leaves no adapter, and the list is shown empty on
                        // completion.
                        if (elearnings == null) {
                            return;
                        }
                        adapter = new ELearningChapterAdapter(getActivity(), elearnings.elearnings);
                        setListAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setListShown(true);
                    }

                    @Override
                    public void onComplete() {

                        setListShown(true);
                    }
                }));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Items come from the fetched list, so each is a FincELearning.
        FincELearning e_learning = (FincELearning) adapter.getItem(position);
        startActivity(ELearningChapterDetailActivity.createIntent(getActivity(), e_learning));
    }

    @Override
    public void onDestroyView() {
        // dispose rather than clear: the container is finished, and onActivityCreated builds a new
        // one.
        compositeSubscription.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FincLeakCanary.INSTANCE.watch(this);
    }


}
