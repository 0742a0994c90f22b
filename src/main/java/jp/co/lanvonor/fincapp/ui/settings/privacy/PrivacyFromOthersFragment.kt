/*
 * Loads the user's default timeline visibility from the diet coach service into a switch, and
 * sends the switch state back when the hosting activity's save button is tapped. Both requests run
 * on the io scheduler, deliver on the main thread, and live in one CompositeDisposable that is
 * disposed with the view. Each request shows the progress bar and hides it on completion or error.
 * A successful save finishes the hosting activity.
 */
package jp.co.lanvonor.fincapp.ui.settings.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import com.lanvonor.domain.common.model.FincSuccess
import com.lanvonor.domain.common.model.FincUserDefaultAudiences

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.ui.common.FincValidationButton
import jp.co.lanvonor.fincapp.utils.FincLeakCanary
import jp.co.fincapp.R

import timber.log.Timber

class PrivacyFromOthersFragment : Fragment() {

    /**
     * Once disposed in onDestroyView, RxJava disposes anything added to this container
     * immediately.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Both views are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timelineSwitch : SwitchCompat
    lateinit var progressBar : ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_privacy_from_others, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timelineSwitch = view.findViewById(R.id.switch_for_timeline)
        // The id comes from the data module's R class, so the fragment layout must contain a view
        // with that id.
        progressBar = view.findViewById(com.lanvonor.data.R.id.progress)
        setHasOptionsMenu(true)

        // 現在のオーディエンスを取得
        loadPublicAudience()

        val activity = activity ?: return

        // The save button belongs to the activity's layout, not this fragment's, so the activity
        // must provide R.id.save.
        val saveButton = activity.findViewById<FincValidationButton>(R.id.save)
        saveButton.setOnButtonClickListener {
            //save ボタンタップトラッキング
            val clickEventLog = ClickEventLog("", "privacy_setting_save_button")
            // The tap is logged before the validity check in updatePublicAudience, so it is
            // recorded even when no request is sent.
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(clickEventLog)

            updatePublicAudience(saveButton)
        }
    }

    override fun onDestroyView() {
        // Disposing cancels pending requests, so their callbacks never touch the views after they
        // are gone.
        compositeSubscription.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the destroyed fragment to the leak watcher.
        FincLeakCanary.watch(this)
    }

    /**
     * APIより現在の公開設定を取得
     */
    private fun loadPublicAudience() {
        progressBar.visibility = View.VISIBLE
        compositeSubscription.add(
                FincServiceFactory.getInstance(activity!!)
                        .createDietCoachService()
                        .fetchDefaultAudiences()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<FincUserDefaultAudiences>() {
                            override fun onNext(value: FincUserDefaultAudiences) {
                                // The switch starts from the server value; until this arrives it
                                // keeps the layout's default.
                                timelineSwitch.isChecked = value.isTimelinePublic
                            }

                            override fun onComplete() {
                                progressBar.visibility = View.GONE
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                progressBar.visibility = View.GONE
                                // On a load failure the activity's save button gets
                                // validate(false), the same call updatePublicAudience makes while
                                // a save is pending.
                                activity?.findViewById<FincValidationButton>(R.id.save)?.validate(false)
                            }
                        })
        )
    }

    private fun updatePublicAudience(saveButton: FincValidationButton) {
        // Nothing is sent unless the button reports isValid; validate(false) is then called before
        // the request and validate(true) once it ends.
        if (!saveButton.isValid) return

        progressBar.visibility = View.VISIBLE
        saveButton.validate(false)

        compositeSubscription.add(
                FincServiceFactory.getInstance(activity!!)
                        .createDietCoachService()
                        .patchEnableUserSearch(timelineSwitch.isChecked, "patch")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<FincSuccess>() {
                            override fun onNext(value: FincSuccess) {
                                // Finishing happens in onNext, before onComplete, so onComplete
                                // still runs against the finishing activity.
                                activity?.finish()
                            }

                            override fun onComplete() {
                                progressBar.visibility = View.GONE
                                saveButton.validate(true)
                            }

                            // On failure the activity stays open and validate(true) is called, so
                            // the user can tap save again.
                            override fun onError(e: Throwable) {
                                Timber.e(e)
                                progressBar.visibility = View.GONE
                                saveButton.validate(true)
                            }
                        })
        )
    }

    companion object {

        fun newInstance(): PrivacyFromOthersFragment {
            return PrivacyFromOthersFragment()
        }
    }
}
