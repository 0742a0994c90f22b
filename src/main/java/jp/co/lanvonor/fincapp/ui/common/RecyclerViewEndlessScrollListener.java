/*
 * Scroll listener that asks a subclass for the next page when a linear list has scrolled to its
 * last item. isLoading starts true and clears once the item count grows past previousTotal,
 * meaning the last requested page has added items. When the last visible position reaches the item
 * count, currentPage is incremented and passed to onLoadMore. setEndOfThePage(true) stops all
 * checks until it is cleared or reset is called.
 */
package jp.co.lanvonor.fincapp.ui.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewEndlessScrollListener extends RecyclerView.OnScrollListener {

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean isLoading = true; // True if we are still waiting for the last set of data to load.
    protected LinearLayoutManager linearLayoutManager;
    private int currentPage = 1;

    private boolean endOfThePage = false;

    public RecyclerViewEndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (endOfThePage) {
            return;
        }

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

        // For example, once the first 20 items arrive, previousTotal becomes 20 and loading ends;
        // with the first visible position at 15 and 5 children shown, 20 <= 20 then requests page
        // 2.
        if (isLoading && (totalItemCount > previousTotal)) {
            isLoading = false;
            previousTotal = totalItemCount;
        }

        if (!isLoading && totalItemCount <= (firstVisibleItem + visibleItemCount)) {
            currentPage++;
            isLoading = true;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int page);

    /**
     * Returns paging to page 1 with no items counted, so the next growth in item count is treated
     * as a finished load.
     */
    public void reset() {
        currentPage = 1;
        previousTotal = 0;
        endOfThePage = false;
    }

    public void setEndOfThePage(boolean endOfThePage) {
        this.endOfThePage = endOfThePage;
    }
}
