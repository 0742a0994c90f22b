/*
 * Drives the action footer of a try detail, tracking whether the content is in the user's to-do
 * list, whether a to-do was ever added, and how many times it is marked done, and pushing that
 * state to a ViewInterface. setTryContent loads the state and render redraws every control without
 * animation. User actions change the state and start animations; the view reports back through the
 * animation-end methods, which show a message and then re-reveal buttons. Done changes are
 * broadcast on the Rx bus before the network call, and the opposite status is broadcast if the
 * call fails.
 */
package jp.co.lanvonor.fincapp.ui.concierge.trypreview;

import android.content.Context;

import co.jp.lanvonor.domain.trial.TryContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.Screen;
import jp.co.lanvonor.fincapp.domain.model.trial.PartialTryTodoContent;
import jp.co.lanvonor.fincapp.domain.model.trial.TryDoneUtils;
import jp.co.lanvonor.fincapp.domain.network.TryTodoUtil;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.fincapp.R;

class TryPreviewActionFooterPresenter {

    /**
     * Mirrors the content's my-to-do flag; toggleTodo chooses between deleting and posting by it.
     */
    private boolean isCurrentlyInTodo;

    private ViewInterface viewInterface;
    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    private final String detailEndPoint;
    private TryContent tryContent;
    private Screen screen;

    /**
     * True once a to-do was ever added; while false only the first to-do button is shown and the
     * done controls stay hidden.
     */
    private boolean isFirstTodoDone = false;

    /**
     * Starts as the size of the content's done-id list and is then changed only by the increment
     * and decrement view methods, not by server replies.
     */
    private int currentDoneCount = 0;

    interface ViewInterface {
        void setDecrementDoneButtonShown(boolean isShown);

        void setIsInTodo(boolean isInTodo, boolean shouldAnimate);

        void setDoneCountShown(boolean shouldBeShown, boolean shouldAnimate);

        void setDoneCountText(String setDoneCountText);

        void setFirstTodoButtonShown(boolean shown, boolean shouldAnimate);

        void setIncrementDoneButtonShown(boolean shown, boolean shouldAnimate);

        void animateTodoIcon();

        void setTodoIconShown(boolean isShown);

        void animateDoneIconForIncrement();

        void animateDoneIconForDecrement();

        void showMessage(int stringResource, Runnable onOkAction);
    }

    TryPreviewActionFooterPresenter(final String detailEndPoint, Screen screen) {
        this.detailEndPoint = detailEndPoint;
        this.screen = screen;
    }

    /**
     * Renders at once when a view is set; passing null disposes every pending request, and a
     * disposed CompositeDisposable also disposes anything added to it later.
     */
    public void setView(ViewInterface view) {
        this.viewInterface = view;
        render();
        if (view == null) {
            compositeSubscription.dispose();
        }
    }

    public void setTryContent(TryContent tryContent) {
        this.tryContent = tryContent;

        // Needs to run before toggleTodo, postDone or deleteDone, which all read tryContent.
        isFirstTodoDone = tryContent.isTryTodoOnceAdded();
        isCurrentlyInTodo = tryContent.isMyTryTodo();
        currentDoneCount = tryContent.getMyTryDonesIds().size();

        render();
    }

    private void render() {
        // Does nothing without a view; setView calls it again once one is attached.
        if (viewInterface == null) return;

        viewInterface.setIsInTodo(isCurrentlyInTodo, false);
        viewInterface.setTodoIconShown(isFirstTodoDone);

        /* -------------------------------------- */

        viewInterface.setDecrementDoneButtonShown(isFirstTodoDone && currentDoneCount > 0);
        // Decrement appears with at least one done, while renderDoneCount shows the count label
        // only from two.
        renderDoneCount(false);
        viewInterface.setIncrementDoneButtonShown(isFirstTodoDone, false);

        /* -------------------------------------- */

        viewInterface.setFirstTodoButtonShown(!isFirstTodoDone, false);
    }

    private void renderDoneCount(boolean shouldAnimate) {
        // A single done shows no multiplier: count 3 shows "x3", while count 1 hides the label
        // even though its text is set to "x1".
        viewInterface.setDoneCountShown(currentDoneCount >= 2, shouldAnimate);
        viewInterface.setDoneCountText("x" + currentDoneCount);
    }

    /* -------------------------------------- */
    /* INTERACTIONS                           */
    /* -------------------------------------- */

    void toggleTodo(Context context) {
        if (isCurrentlyInTodo) {
            // Only the delete request is sent in this branch; local state and the view change
            // later through removeFromTodo.
            TryTodoUtil.INSTANCE.tryToDeleteTryTodo(tryContent.getCategory(), tryContent.getContentId(), detailEndPoint, screen, "bottom");

            // Do not remove todo until animation end

        } else {

            // State and view change before the request is sent, so the icon reacts immediately.
            addToTodo();

            TryTodoUtil.INSTANCE.tryToPostWantToTry(context, tryContent.getCategory(), tryContent.getContentId(), detailEndPoint, screen, "bottom");
        }
    }

    /* -------------------------------------- */
    /* TODO                                   */
    /* -------------------------------------- */

    void addToTodo() {
        isCurrentlyInTodo = true;
        viewInterface.setIsInTodo(true, isFirstTodoDone);   // Animate only if the todo icon is already shown

        // The very first add hides the first-to-do button and animates the icon in;
        // onTodoIconAnimationEnd then shows the icon and a message.
        if (!isFirstTodoDone) {
            viewInterface.setFirstTodoButtonShown(false, false);
            viewInterface.animateTodoIcon();

            isFirstTodoDone = true;
        }
    }

    /**
     * The increment button reappears only after the message's OK action runs, and not at all if
     * the view was detached by then.
     */
    void onTodoIconAnimationEnd() {
        if (viewInterface == null) return;

        viewInterface.setTodoIconShown(true);
        viewInterface.showMessage(R.string.try_action_message_added_to_todo, new Runnable() {
            @Override
            public void run() {
                if (viewInterface == null) return;

                viewInterface.setIncrementDoneButtonShown(true, true);
            }
        });
    }

    /**
     * Animated, unlike render, and leaves isFirstTodoDone set, so the done controls remain shown.
     */
    void removeFromTodo() {
        isCurrentlyInTodo = false;
        viewInterface.setIsInTodo(false, true);
    }

    /* -------------------------------------- */
    /* DONE                                   */
    /* -------------------------------------- */

    void incrementDoneCountView() {
        // The increment button hides during the animation; onDoneIconIncrementAnimationEnd shows
        // it again after the message.
        currentDoneCount += 1;
        viewInterface.setIncrementDoneButtonShown(false, true);
        viewInterface.animateDoneIconForIncrement();
    }

    /**
     * For example, going from one done to two, this reveals the decrement button and animates the
     * "x2" label in.
     */
    void onDoneIconIncrementAnimationEnd() {
        if (viewInterface == null) return;

        viewInterface.setDecrementDoneButtonShown(true);
        renderDoneCount(true);

        viewInterface.showMessage(R.string.try_action_message_done, new Runnable() {
            @Override
            public void run() {
                if (viewInterface == null) return;

                viewInterface.setIncrementDoneButtonShown(true, true);
            }
        });
    }

    /**
     * Going from 1 to 0 hides the decrement button, and any count below two hides the label.
     */
    void decrementDoneCountView() {
        currentDoneCount -= 1;
        viewInterface.animateDoneIconForDecrement();
        viewInterface.setDecrementDoneButtonShown(currentDoneCount > 0);
        renderDoneCount(true);
    }

    void postDone() {
        // Send optimistically

        RxBusProvider.getInstance().send(new TryDoneUtils.TryDoneStatus(
                tryContent.getCategory(), tryContent.getContentId(), TryDoneUtils.STATUS.DONE_ADDED));

        // The request joins compositeSubscription, so setView(null) cancels it; callbacks run on
        // the main thread.
        compositeSubscription.add(
                (Disposable) DomainRegistry.networkRepository().postDone(detailEndPoint, screen.getString(), "bottom")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PartialTryTodoContent>() {
                            @Override
                            public void onNext(PartialTryTodoContent t) {
                                // Stores the new done id from the response so deleteDone can later
                                // target the latest one.
                                tryContent.getMyTryDonesIds().add(Integer.valueOf(t.getId()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Undoes the optimistic broadcast by sending DONE_REMOVED;
                                // currentDoneCount is left as it is.
                                e.printStackTrace();
                                RxBusProvider.getInstance().send(new TryDoneUtils.TryDoneStatus(
                                        tryContent.getCategory(), tryContent.getContentId(), TryDoneUtils.STATUS.DONE_REMOVED));
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }

    void deleteDone() {
        // Optimistically remove

        final int doneAt = tryContent.getMyTryDonesIds().size() - 1;
        // Targets the most recently added id, the last element; e.g. ids [4, 9] give index 1 and
        // id 9. An empty list yields index -1 here.
        final int doneId = tryContent.getMyTryDonesIds().get(doneAt);

        RxBusProvider.getInstance().send(new TryDoneUtils.TryDoneStatus(
                tryContent.getCategory(), tryContent.getContentId(), TryDoneUtils.STATUS.DONE_REMOVED));

        compositeSubscription.add(
                (Disposable) DomainRegistry.networkRepository().deleteDone(detailEndPoint, doneId, screen.getString(), "bottom")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<PartialTryTodoContent>() {
                            @Override
                            public void onNext(PartialTryTodoContent t) {
                                // The id leaves the list only after the server replies, using the
                                // index captured before the request.
                                tryContent.getMyTryDonesIds().remove(doneAt);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // On failure DONE_ADDED is broadcast to undo the optimistic
                                // removal, and the id stays in the list.
                                RxBusProvider.getInstance().send(new TryDoneUtils.TryDoneStatus(
                                        tryContent.getCategory(), tryContent.getContentId(), TryDoneUtils.STATUS.DONE_ADDED));
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }
}
