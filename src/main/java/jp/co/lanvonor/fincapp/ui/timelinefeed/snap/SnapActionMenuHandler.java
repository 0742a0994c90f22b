/*
 * Shows a bottom sheet of actions for one snap and carries out the chosen action. handle()
 * compares the snap's author with the current user: the author gets Edit and Delete, and anyone
 * else gets Report and Cancel. Edit is passed straight to the Listener. Delete asks for
 * confirmation, then runs a server delete and reports its start, success or failure through the
 * Listener. Requests go into the CompositeDisposable that the caller passes in, so the caller
 * decides when they are disposed.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.snap;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser;
import jp.co.fincapp.R;

import timber.log.Timber;

public class SnapActionMenuHandler {

    private final Context context;
    private final SnapFeed snapFeed;
    /**
     * Id of the current user. It decides which menu handle() shows.
     */
    private final int selfFincUserId;
    /**
     * Owned by the caller. Delete and report requests are added to it, so disposing it drops their
     * callbacks.
     */
    private final CompositeDisposable compositeSubscription;
    private final Listener listener;

    /**
     * The delete callbacks run on the main thread. onDeleteStarted is called before the request is
     * sent.
     */
    public interface Listener {
        void onDeleteCompleted();
        void onDeleteFailed(Throwable e);
        void onDeleteStarted();
        void onEditSelected(SnapFeed snapFeed);
    }

    public SnapActionMenuHandler(Context context, SnapFeed snapFeed, int selfFincUserId, CompositeDisposable compositeSubscription, Listener listener) {
        this.context = context;
        this.snapFeed = snapFeed;
        this.selfFincUserId = selfFincUserId;
        this.compositeSubscription = compositeSubscription;
        this.listener = listener;
    }

    public void handle() {
        // Only the snap's own author gets the edit and delete menu.
        if (snapFeed.getActedUser().getFincUserId() == selfFincUserId) {
            handleSelfSnap();
        } else {
            handleOthersSnap();
        }
    }

    private void handleSelfSnap() {
        new BottomSheetChooser.Builder(context)
                .addItem(R.string.timeline_feed_edit, R.drawable.ic_edit_24dp)
                .addItem(R.string.timeline_feed_delete, R.drawable.ic_delete_24dp)
                .setOnItemClickListener(new BottomSheetChooser.OnItemClickListener() {
                    @Override
                    public void onItemClicked(BottomSheetDialog dialog, int position) {
                        // The positions follow the addItem order above: 0 is edit and 1 is delete.
                        // Any other position throws.
                        switch (position) {
                            case 0:
                                listener.onEditSelected(snapFeed);
                                break;
                            case 1:
                                showDeleteConfirmation();
                                break;
                            default:
                                throw new AssertionError();
                        }

                        // The sheet is dismissed after either choice. The delete confirmation is
                        // its own dialog.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showDeleteConfirmation() {
        // Cancel just closes the dialog. Only OK sends the delete request.
        new AlertDialog.Builder(context)
                .setTitle(R.string.timeline_setting_delete_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteSnap();
                    }
                })
                .show();
    }

    private void deleteSnap() {
        listener.onDeleteStarted();
        // Success and failure both go to the Listener on the main thread.
        compositeSubscription.add(
                FincServiceFactory.getInstance(context)
                        .createTimelineService()
                        .deleteSnap(snapFeed.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                listener::onDeleteCompleted,
                                listener::onDeleteFailed)
        );
    }

    private void handleOthersSnap() {
        new BottomSheetChooser.Builder(context)
                .addItem(R.string.try_problem_title, R.drawable.ic_report_24dp)
                .addItem(R.string.try_problem_cancel, R.drawable.ic_close_24dp)
                .setOnItemClickListener(new BottomSheetChooser.OnItemClickListener() {
                    @Override
                    public void onItemClicked(BottomSheetDialog dialog, int position) {
                        // Reporting dismisses the sheet, while the second item cancels it.
                        switch (position) {
                            case 0:
                                postProblemReport();
                                dialog.dismiss();
                                break;
                            case 1:
                                dialog.cancel();
                                break;
                            default:
                                throw new AssertionError();
                        }
                    }
                })
                .show();
    }

    private void postProblemReport() {
        // On success a toast is shown with the application context. Failures are only logged.
        compositeSubscription.add(
                FincServiceFactory.getInstance(context)
                        .createTimelineService()
                        .postSnapProblemReport(snapFeed.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                () -> Toast.makeText(context.getApplicationContext(), R.string.timeline_setting_problem_report_post_message, Toast.LENGTH_SHORT).show(),
                                Timber::e
                        )
        );
    }
}
