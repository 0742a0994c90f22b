/*
 * Shows a navigation menu of every kind of recorded data and opens the screen for whichever entry
 * is tapped. The fragment watches the activity-scoped AllDataViewModel: its status stream hides
 * the menu while loading, rebuilds it on Success from the returned flags and test-result list, and
 * shows it again on Failure. Pull-to-refresh asks the view model to refresh and turns on the
 * spinner, which only a later Success or Failure turns off. Other streams from the view model open
 * a test-result intent, show the account-upgrade dialog, or show an error message as a toast.
 */
package jp.co.lanvonor.fincapp.ui.mypage.all

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.mydata.Type
import com.google.android.material.navigation.NavigationView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.domain.model.common.AnonymousUserCheckType
import jp.co.lanvonor.fincapp.ui.mydata.MyDataSleepActivity
import jp.co.lanvonor.fincapp.ui.mydata.bloodpressure.BloodPressureActivity
import jp.co.lanvonor.fincapp.ui.mydata.glycometabolism.GlycometabolismActivity
import jp.co.lanvonor.fincapp.ui.mydata.menstruation.MyMenstruationDataActivity
import jp.co.lanvonor.fincapp.ui.mydata.step.StepsActivity
import jp.co.lanvonor.fincapp.ui.mydata.weight.WeightActivity
import jp.co.lanvonor.fincapp.ui.myprofile.mydata.BodyCompositionDataActivity
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity
import jp.co.lanvonor.fincapp.utils.AnonymousUserCheckUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.fincapp.R

/**
 * 本アプリに登録された全ての情報を確認するための画面。
 */
class AllDataFragment : FincTrackedFragment() {

    /**
     * Supplied by Dagger in onAttach and needed before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and it
     * outlives a recreated view. Reading it before the fragment is attached throws.
     */
    private val viewModel: AllDataViewModel by lazy {
        ViewModelProvider(activity ?: throw NullPointerException("activity must not be null."), viewModelFactory).get(AllDataViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_mypage_all, container, false)

    /**
     * Injection runs before super.onAttach so the factory is set before anything below can use
     * viewModel.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls are skipped if the layout has no swipe_refresh view.
        swipeRefreshLayout?.setOnRefreshListener { onRefresh() }
        swipeRefreshLayout?.setColorSchemeResources(
                R.color.timeline_green,
                R.color.timeline_red,
                R.color.timeline_blue,
                R.color.timeline_yellow
        )

        // Inside run, this is the NavigationView, so menu, inflateMenu, invalidate and visibility
        // below all act on it.
        view.findViewById<NavigationView>(R.id.navigation_view).run {
            viewModel.status.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.InProgress -> {
                        this.visibility = View.INVISIBLE
                    }
                    is Resource.Success -> {
                        // Stops any spinner started by onRefresh.
                        onShowProgress(false)
                        // Clearing before inflating stops repeated Success values from stacking a
                        // second copy of the static items and the added test-result items.
                        menu.clear()
                        inflateMenu(R.menu.menu_mypage_all)

                        val menuViewModel = it.data

                        // Each flag shows or hides one item group, so for example isJapan = false
                        // hides every item in japan_only.
                        menu.findItem(R.id.life_log_menu).subMenu?.also { subMenu ->
                            subMenu.setGroupVisible(R.id.women_only, menuViewModel.isShowMenstruation)
                            subMenu.setGroupVisible(R.id.japan_only, menuViewModel.isJapan)
                            subMenu.setGroupVisible(R.id.body_composition_selected_only, menuViewModel.isBodyCompositionSelected)
                            subMenu.setGroupVisible(R.id.smart_scale_only, menuViewModel.isFincSmartScaleSelected)
                        }

                        // One item is added per entry in testResultMenuList. Because each has id
                        // Menu.NONE, the item-selected listener below matches no case for it.
                        menu.findItem(R.id.test_result_menu).subMenu?.also { subMenu ->
                            menuViewModel.testResultMenuList.forEach { testResultMenu ->
                                subMenu.add(
                                        R.id.test_result_group,
                                        Menu.NONE,
                                        Menu.NONE,
                                        testResultMenu.title
                                )?.apply {
                                    setIcon(testResultMenu.iconResource)
                                    // Returning false does not consume the click, so the tap still
                                    // reaches the item-selected listener after showTestResult.
                                    setOnMenuItemClickListener {
                                        viewModel.showTestResult(view.context, testResultMenu)
                                        false
                                    }
                                }
                            }
                        }

                        // If the fragment is detached, the listener, invalidate and visibility
                        // steps below are skipped and the menu keeps the visibility set while
                        // loading.
                        val context = this@AllDataFragment.context ?: return@observe
                        // Each case starts the screen for one data kind. Many cases share
                        // BodyCompositionDataActivity and differ only in the Type passed. Ids not
                        // listed do nothing.
                        setNavigationItemSelectedListener { menuItem ->
                            when (menuItem.itemId) {
                                R.id.menu_menstruation -> {
                                    startActivity(MyMenstruationDataActivity.createIntent(context))
                                }
                                R.id.menu_weight -> {
                                    startActivity(WeightActivity.createIntent(context))
                                }
                                R.id.menu_steps -> {
                                    startActivity(StepsActivity.createIntent(context))
                                }
                                R.id.menu_glycometabolism -> {
                                    startActivity(GlycometabolismActivity.createIntent(context))
                                }
                                R.id.menu_blood_pressure -> {
                                    startActivity(BloodPressureActivity.createIntent(context))
                                }
                                R.id.menu_bmi -> {
                                    startActivity(BodyCompositionDataActivity.createIntent(context, Type.BMI))
                                }
                                R.id.menu_body_age -> {
                                    startActivity(BodyCompositionDataActivity.createIntent(context, Type.BODY_AGE))
                                }
                                R.id.menu_bmr -> {
                                    startActivity(BodyCompositionDataActivity.createIntent(context, Type.BMR))
                                }
                                R.id.menu_body_fat -> {
                                    // The same body-fat item opens FINC_SMART_SCALE_BODY_FAT when
                                    // the smart scale is selected, and BODY_FAT otherwise.
                                    if (menuViewModel.isFincSmartScaleSelected) {
                                        startActivity(BodyCompositionDataActivity.createIntent(context, Type.FINC_SMART_SCALE_BODY_FAT))
                                    } else {
                                        startActivity(BodyCompositionDataActivity.createIntent(context, Type.BODY_FAT))
                                    }
                                }
                                R.id.menu_body_water -> {
                                    startActivity(BodyCompositionDataActivity.createIntent(context, Type.WATER))
                                }
                                R.id.menu_sleep -> {
                                    startActivity(MyDataSleepActivity.createIntent(context))
                                }
                                R.id.menu_ss_bone -> {
                                    startActivity(BodyCompositionDataActivity.createIntent(context, Type.BONE_MASS))
                                }
                                R.id.menu_ss_muscle -> {
                                    startActivity(BodyCompositionDataActivity.createIntent(context, Type.SKELETAL_MUSCLE))
                                }
                                R.id.menu_ss_protein -> {
                                    startActivity(BodyCompositionDataActivity.createIntent(context, Type.PROTEIN))
                                }
                                R.id.menu_ss_sub_fat -> {
                                    startActivity(BodyCompositionDataActivity.createIntent(context, Type.SUB_FAT))
                                }
                                R.id.menu_ss_visceralfat -> {
                                    startActivity(BodyCompositionDataActivity.createIntent(context, Type.FINC_SMART_SCALE_VISCERAL_FAT))
                                }
                            }
                            // Returning false tells NavigationView not to mark the tapped item as
                            // selected.
                            false
                        }

                        // Redraws the rebuilt menu before it becomes visible again.
                        invalidate()
                        visibility = View.VISIBLE
                    }
                    is Resource.Failure -> {
                        // The menu is shown again as it was before the failed load.
                        onShowProgress(false)
                        visibility = View.VISIBLE
                    }
                }
            }
        }

        viewModel.testResultIntent.observe(viewLifecycleOwner) {
            // A null intent is ignored.
            startActivity(it ?: return@observe)
        }

        viewModel.showAlertDialog.observe(viewLifecycleOwner) {
            // Any emitted value shows the TEST_RESULT upgrade dialog. The listener passed in opens
            // the account upgrade form.
            AnonymousUserCheckUtils.showUpgradeAccountDialog(
                    view.context,
                    AnonymousUserCheckType.TEST_RESULT,
                    DialogInterface.OnClickListener { _, _ ->
                        startActivity(AccountUpgradeFormActivity.createIntent(view.context))
                    }
            )
        }

        viewModel.showErrorDialog.observe(viewLifecycleOwner) {
            // Shows the error's message as a short toast.
            Toast.makeText(view.context, it.message, Toast.LENGTH_SHORT).show()
        }

        // Runs after every observer is registered. The status updates it leads to drive the menu
        // built above.
        viewModel.init()
    }

    /**
     * Looked up again on each access, so it is null whenever the view is missing.
     */
    private val swipeRefreshLayout get() = findView<SwipeRefreshLayout>(R.id.swipe_refresh)

    private fun onRefresh() {
        // The spinner is set after the request. It stays on until the status observer receives
        // Success or Failure.
        viewModel.refresh()
        onShowProgress(true)
    }

    private fun onShowProgress(show: Boolean) {
        // A missing SwipeRefreshLayout makes this do nothing.
        swipeRefreshLayout?.isRefreshing = show
    }

    /**
     * Screen name this fragment gives to FincTrackedFragment.
     */
    override fun getTrackingName(): String = "AllData"

}
