/*
 * Base fragment for search result tabs. It inflates the shared result layout, hides the progress
 * view, and connects the error view's reload button to the subclass's onReload. showResult,
 * showEmpty and showError each show exactly one of the recycler, empty and error views. showResult
 * also records when results were displayed, and getDisplayedAt returns that time. getScreen always
 * returns the SearchInput screen created with the fragment. clickLog forwards action logs to the
 * Kinesis Firehose tracker singleton. The binding is nulled in onDestroyView, so the show methods
 * may only run while the view exists.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Date;

import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;
import jp.co.lanvonor.fincapp.databinding.FragmentExplorationSearchResultBinding;
import jp.co.lanvonor.fincapp.domain.Screen;

public abstract class TrySearchTabFragment extends Fragment {

    protected FragmentExplorationSearchResultBinding binding;

    private Screen screen = new Screen.SearchInput();
    private Date displayedAt;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentExplorationSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.main.progress.setVisibility(View.GONE);
        binding.main.recyclerView.setHasFixedSize(true);
        binding.viewSearchError.reloadButton.setOnClickListener(v -> onReload());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    protected abstract void onReload();

    protected void showError() {
        binding.main.recyclerView.setVisibility(View.GONE);
        binding.viewSearchEmpty.empty.setVisibility(View.GONE);
        binding.viewSearchError.error.setVisibility(View.VISIBLE);
    }

    protected void showEmpty() {
        binding.main.recyclerView.setVisibility(View.GONE);
        binding.viewSearchEmpty.empty.setVisibility(View.VISIBLE);
        binding.viewSearchError.error.setVisibility(View.GONE);
    }

    protected void showResult() {
        binding.main.recyclerView.setVisibility(View.VISIBLE);
        binding.viewSearchEmpty.empty.setVisibility(View.GONE);
        binding.viewSearchError.error.setVisibility(View.GONE);
        // Stays null until the first showResult and is reset each time results are shown again.
        displayedAt = new Date();
    }

    protected Date getDisplayedAt() {
        return displayedAt;
    }

    protected Screen getScreen() {
        return screen;
    }

    protected void clickLog(ActionLog actionLog) {
        KinesisFirehoseTracker.getInstance()
                .saveClickLog(actionLog);
    }
}
