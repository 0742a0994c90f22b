/*
 * Fades chat list items in when they are added and out when they are removed, and gives moves and
 * changes no animation. The add and remove calls only set the alpha and queue the holder.
 * runPendingAnimations then starts one alpha animation per queued holder, which moves the holder
 * from a pending list into a running list. Each animation's end listener drops its holder from the
 * running list and reports it finished. Once all four lists are empty, it reports that all
 * animations are over. endAnimation and endAnimations cut this short: they cancel view animators
 * and report pending holders finished at full alpha.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.utils.AnimatorUtils;

class ConciergeChatItemAnimator extends SimpleItemAnimator {

    /**
     * Holders queued by animateAdd, already at alpha 0, waiting for runPendingAnimations to start
     * their fade-in.
     */
    private ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Holders queued by animateRemove, still at alpha 1, waiting for runPendingAnimations to start
     * their fade-out.
     */
    private ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /**
     * Holders whose fade-in has started; each one leaves this list in its animation's end
     * callback, and removeAnimations does the same for fade-outs.
     */
    private ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

    @Override
    public boolean isRunning() {
        // The pending lists and the fades already started both count here.
        return !pendingAdditions.isEmpty() || !pendingRemovals.isEmpty()
                || !addAnimations.isEmpty() || !removeAnimations.isEmpty();
    }

    @Override
    public void runPendingAnimations() {

        // Both flags are read before anything runs, so additions start first and removals follow
        // in the same call; the runnables run on the spot rather than being posted.
        boolean additionsPending = !pendingAdditions.isEmpty();
        boolean removalsPending = !pendingRemovals.isEmpty();
        if (additionsPending) {
            Runnable additionAnimation = new Runnable() {
                @Override
                public void run() {
                    for (RecyclerView.ViewHolder holder : pendingAdditions) {
                        animateAddition(holder);
                    }
                    // Cleared only after the loop, when every queued holder has been handed to
                    // animateAddition and placed in addAnimations.
                    pendingAdditions.clear();
                }
            };
            additionAnimation.run();
        }
        if (removalsPending) {
            Runnable removalAnimation = new Runnable() {
                @Override
                public void run() {
                    for (RecyclerView.ViewHolder holder : pendingRemovals) {
                        animateRemover(holder);
                    }
                    pendingRemovals.clear();
                }
            };
            removalAnimation.run();
        }
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // resetAnimation ends any earlier fade on this holder first, so a holder queued a second
        // time is reported finished before it is queued again.
        resetAnimation(holder);
        // Starting at alpha 0 is what lets animateAddition fade the view up to 1.
        ViewCompat.setAlpha(holder.itemView, 0f);
        pendingAdditions.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public boolean animateMove(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Returning false queues nothing for moves; animateChange below does the same for changes.
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        return false;
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        // Removed views start fully opaque so the fade-out runs from 1 down to 0.
        ViewCompat.setAlpha(holder.itemView, 1f);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        final View view = item.itemView;

        // Cancelling first stops any fade already running on this view before its pending state is
        // settled.
        ViewCompat.animate(view).cancel();

        // A holder that is still only queued is finished here at full alpha, as if its fade had
        // completed.
        if (pendingAdditions.remove(item)) {
            ViewCompat.setAlpha(view, 1f);
            dispatchAddFinished(item);
        }
        if (pendingRemovals.remove(item)) {
            ViewCompat.setAlpha(view, 1f);
            dispatchRemoveFinished(item);
        }
        // Reports that everything is done when this was the last pending or running item.
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Walks each list from the end so that remove(i) does not shift the indexes still to
        // visit.
        int count = pendingAdditions.size();
        for (int i = count - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = pendingAdditions.get(i);
            final View view = item.itemView;
            ViewCompat.setAlpha(view, 1f);
            dispatchAddFinished(item);
            pendingAdditions.remove(i);
        }
        count = pendingRemovals.size();
        for (int i = count - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = pendingRemovals.get(i);
            final View view = item.itemView;
            ViewCompat.setAlpha(view, 1f);
            dispatchRemoveFinished(item);
            pendingRemovals.remove(i);
        }
        for (int i = addAnimations.size() - 1; i >= 0; i--) {
            ViewCompat.animate(addAnimations.get(i).itemView).cancel();
        }
        for (int i = removeAnimations.size() - 1; i >= 0; i--) {
            ViewCompat.animate(removeAnimations.get(i).itemView).cancel();
        }
        // Reports the end of all animations once, after each pending holder has been finished.
        dispatchAnimationsFinished();
    }

    private void animateAddition(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;

        // The listener captures this holder so that its end callback removes exactly this holder
        // from addAnimations.
        final ViewPropertyAnimatorListener addListener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationEnd(View view) {
                // Clearing the listener keeps it from firing again when the same view's animator
                // is reused for a later fade.
                ViewCompat.animate(view).setListener(null);
                addAnimations.remove(holder);
                dispatchAddFinished(holder);
                dispatchFinishedWhenDone();
            }

            @Override
            public void onAnimationCancel(View view) {
                // A cancelled fade-in leaves the view fully visible rather than partly faded.
                ViewCompat.setAlpha(view, 1);
            }
        };
        addAnimations.add(holder);
        // Fades from the alpha 0 set in animateAdd up to 1 over getAddDuration milliseconds.
        ViewCompat.animate(view).alpha(1f).setDuration(getAddDuration())
                .setListener(addListener).start();
    }

    private void animateRemover(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimatorListener removeListener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(View view) {
                ViewCompat.animate(view).setListener(null);
                // Restores alpha to 1 after the fade-out, because the view may be recycled and
                // shown again for another item.
                ViewCompat.setAlpha(view, 1f);
                removeAnimations.remove(holder);
                dispatchRemoveFinished(holder);
                dispatchFinishedWhenDone();
            }

            @Override
            public void onAnimationCancel(View view) {
                ViewCompat.setAlpha(view, 1);
            }
        };
        removeAnimations.add(holder);
        // Fades from 1 to 0 over getRemoveDuration milliseconds.
        ViewCompat.animate(view).alpha(0f).setDuration(getRemoveDuration())
                .setListener(removeListener).start();
    }

    /**
     * Reports that all animations are over once nothing is pending or running.
     */
    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    private void resetAnimation(RecyclerView.ViewHolder holder) {
        AnimatorUtils.clearInterpolator(holder.itemView);
        // Ending the holder here means any earlier queued or running fade on it is settled before
        // a new one is queued.
        endAnimation(holder);
    }
}
