/*
 * Shows a full-screen popup for one mission in one of two modes, ACTION or REWARD, chosen by the
 * notification type stored in its arguments. The mode picks the list adapter, the button label and
 * what the button opens, and the background image. Creating the dialog also sends the mission's
 * needsNotify action or reward IDs to the network repository. That request is held in a
 * CompositeDisposable that onDestroy disposes. Every dismissal is reported to a listener that
 * onAttach resolves.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionReward
import jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet.MissionDetailedSheetActivity
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDialogFragment
import jp.co.fincapp.R
import timber.log.Timber
import java.util.Date
import java.util.TimeZone

class MissionPopupDialogFragment : FincTrackedDialogFragment() {

    /**
     * Both are read from the arguments in onCreate with safe casts, so a missing or mistyped entry
     * leaves them null.
     */
    private var mission: UserMission? = null
    private var popupTypeUnread: UnreadMissionPopupNotification.Type? = null
    private val compositeSubscription = CompositeDisposable()
    private var listener: OnClickListener? = null
    /**
     * Start time for the close-button log. show resets it, so the construction time stands only
     * when show is not called.
     */
    private var displayedAt: Date = Date()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // use targetFragment as a listener first
        when {
            targetFragment is OnClickListener -> listener = targetFragment as OnClickListener
            // If neither the target fragment nor the context implements the interface, listener
            // stays null and dismissals go unreported.
            context is OnClickListener -> listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mission = arguments?.getSerializable(MISSION_KEY) as? UserMission
        popupTypeUnread =
            arguments?.getSerializable(NOTIFICATION_TYPE_KEY) as? UnreadMissionPopupNotification.Type
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the view becomes the dialog's whole content. The init
        // steps read mission and popupTypeUnread, so onCreate must have run first.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_mission_popup_dialog, null, false).apply {
                initRecyclerView(this)
                initButton(this)
                setBackground(this)
                // Items are marked read here, when the dialog is created, not on a button press.
                // The update is therefore sent even if the user closes the popup without acting.
                updateUnreadUserMissions()
            }
        return Dialog(requireContext()).apply {
            // Window features must be requested before setContentView, which would otherwise
            // throw.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setContentView(view)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Set after super.show, so the close log's start time marks when the popup was queued for
        // display.
        displayedAt = Date()
    }

    private fun initRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.messages_recycler_view)
        val lm = LinearLayoutManager(context)
        recyclerView?.layoutManager = lm
        // With no mission, no adapter is set. With a mission but a type other than ACTION or
        // REWARD, the else branch throws inside onCreateDialog.
        mission?.let { mission ->
            recyclerView?.adapter = when (popupTypeUnread) {
                UnreadMissionPopupNotification.Type.ACTION -> {
                    MissionPopupActionsAdapter(mission)
                }
                UnreadMissionPopupNotification.Type.REWARD -> {
                    MissionPopupRewardsAdapter(mission)
                }
                else -> throw IllegalStateException("Invalid popup type.")
            }
        }
    }

    private fun getReward(): UserMissionReward? {
        // Returns the first reward still flagged needsNotify. It is null when the mission is
        // absent or no reward is flagged.
        return mission?.rewards?.firstOrNull { it.needsNotify }
    }

    private fun initButton(view: View) {

        // REWARD uses that reward's own button title. It falls back to the platform OK string when
        // there is no such reward or title.
        val buttonText = when (popupTypeUnread) {
            UnreadMissionPopupNotification.Type.ACTION -> getString(R.string.mission_popup_action_button)
            UnreadMissionPopupNotification.Type.REWARD -> getReward()?.missionReward?.buttonTitle
                ?: getString(android.R.string.ok)
            else -> ""
        }
        view.findViewById<Button>(R.id.popup_confirm_button)?.run {
            text = buttonText
            setOnClickListener {
                val intent = when (popupTypeUnread) {
                    UnreadMissionPopupNotification.Type.ACTION -> {
                        // These early returns skip the dismiss call below, so the popup stays
                        // open.
                        val mission = mission ?: return@setOnClickListener
                        val context = this@MissionPopupDialogFragment.context ?: return@setOnClickListener
                        MissionDetailedSheetActivity.createIntent(context, mission.id)
                    }
                    UnreadMissionPopupNotification.Type.REWARD -> {
                        // A missing link gives no intent, but the dialog still dismisses without
                        // navigating.
                        val link = getReward()?.missionReward?.buttonLink
                        this@MissionPopupDialogFragment.context?.let { context ->
                            link?.let {
                                FincUrlSchemeUtils.getNativeNavigationIntent(
                                    context,
                                    link,
                                    DeepLinkFrom.MISSION_DETAIL
                                )
                            }
                        }
                    }
                    else -> {
                        null
                    }
                }
                intent?.let {
                    // Started through the host activity. If the fragment is detached, activity is
                    // null and nothing starts, but dismiss still runs.
                    activity?.startActivity(it)
                }
                dismiss()
            }
        }

        view.findViewById<ImageView>(R.id.popup_close_button)?.setOnClickListener {
            // Without a context, the click neither logs nor dismisses.
            context ?: return@setOnClickListener
            // The log covers the span from displayedAt to now. For example, a tap 7 seconds after
            // show records a 7-second stay.
            KinesisFirehoseTracker.getInstance().saveClickLog(
                ActionLog(
                    FincAccountUtils.getUserId().toString(),
                    "mission_popup_dialog_close",
                    displayedAt,
                    Date(),
                    TimeZone.getDefault()
                )
                    .appendAction("click")
                    .appendScreenName(Screen.UnreadMissionPopup())
            )
            dismiss()
        }
    }

    private fun setBackground(view: View) {
        // Unlike the other lookups, this one is not null-safe. A null or unknown type gets the
        // present image, the same as REWARD.
        view.findViewById<ImageView>(R.id.popup_background_image).setImageResource(
            when (popupTypeUnread) {
                UnreadMissionPopupNotification.Type.ACTION ->
                    R.drawable.img_mission_dialog__action_clear_351
                UnreadMissionPopupNotification.Type.REWARD ->
                    R.drawable.img_mission_dialog__present_get_351
                else -> R.drawable.img_mission_dialog__present_get_351
            }
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the superclass handles the dismissal.
        listener?.onDismissPopup()
        super.onDismiss(dialog)
    }

    private fun updateUnreadUserMissions() {
        // At most one update runs per dialog creation, and none runs for a null type.
        when (popupTypeUnread) {
            UnreadMissionPopupNotification.Type.REWARD -> {
                updateUnreadUserMissionsForReward()
            }
            UnreadMissionPopupNotification.Type.ACTION -> {
                updateUnreadUserMissionsForAction()
            }
            else -> {
            }
        }
    }

    private fun updateUnreadUserMissionsForAction() {
        // Sends only action IDs. For example, actions 3 and 5 flagged needsNotify and action 4 not
        // flagged give [3, 5] with an empty reward array. Success is ignored and errors are only
        // logged.
        val mission = mission ?: return
        compositeSubscription.add(
            DomainRegistry.networkRepository().updateUnreadUserMissions(
                mission.actions.filter { it.needsNotify }.map { it.id }.toIntArray(),
                intArrayOf()
            ).subscribe({}, { Timber.e(it) })
        )
    }

    private fun updateUnreadUserMissionsForReward() {
        // Mirrors the action update: reward IDs flagged needsNotify go in the second array, and
        // the first stays empty.
        val mission = mission ?: return
        compositeSubscription.add(
            DomainRegistry.networkRepository().updateUnreadUserMissions(
                intArrayOf(),
                mission.rewards.filter { it.needsNotify }.map { it.id }.toIntArray()
            ).subscribe({}, { Timber.e(it) })
        )
    }

    override fun onDestroy() {
        // Disposing cancels any update still in flight, so its callbacks do not run after the
        // fragment is destroyed.
        compositeSubscription.dispose()
        super.onDestroy()
    }

    /**
     * Implemented by the target fragment or host activity. onDismissPopup is called for every
     * dismissal, whatever closed the popup.
     */
    interface OnClickListener {
        fun onDismissPopup()
    }

    companion object {

        /**
         * Mission and type go into the arguments bundle, so they survive fragment recreation and
         * are read back in onCreate. The optional target is set with request code 0 and takes
         * precedence as listener in onAttach.
         */
        fun newInstance(
            mission: UserMission,
            type: UnreadMissionPopupNotification.Type,
            targetFragment: Fragment? = null
        ): MissionPopupDialogFragment {
            return MissionPopupDialogFragment().apply {
                val extras = Bundle()
                extras.putSerializable(MISSION_KEY, mission)
                extras.putSerializable(NOTIFICATION_TYPE_KEY, type)
                arguments = extras

                targetFragment?.let {
                    setTargetFragment(it, 0)
                }
            }
        }

        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        val MISSION_KEY = "mission"
        val NOTIFICATION_TYPE_KEY = "notification_type"
    }

    /**
     * Overrides the base class's tracking name for this popup.
     */
    override fun getTrackingName(): String = "unread_mission_popup"
}
