package jp.co.lanvonor.fincapp.ui.homescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.Event
import jp.co.lanvonor.fincapp.ui.homescreen.command.NavigationCommand
import jp.co.lanvonor.fincapp.ui.homescreen.command.PermissionCommand
import jp.co.lanvonor.fincapp.ui.homescreen.command.PopUpCommand
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper

/**
 * Implements the popup listener so that dismissing an information popup reaches the view model.
 * PopUpCommand receives this fragment as that listener.
 */
class HomeFragment : DaggerFragment(), InformationViewFragment.OnPopupClickListener {

    @Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory
    /**
     * Set only when the Compose content first runs. onHiddenChanged and onPopupDismissed read it,
     * and reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var globalViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                FiNCAndroidTheme {
                    Inject(composeViewModelFactory) {
                        val viewModelFactory = getViewModelFactory()
                        val viewModel: HomeViewModel = viewModel {
                            viewModelFactory.create(HomeViewModel::class.java, createSavedStateHandle())
                        }
                        fun handleEvent(uiEvent: HomeViewModel.Event) {
                            viewModel.handleEvent(uiEvent)
                        }
                        NavigationCommand()
                        PermissionCommand(requestPermissionLauncher)
                        PopUpCommand(this@HomeFragment)
                        HomeNavHost(
                            viewModel = viewModel,
                            onClickNotification = {
                                viewModel.handleEvent(
                                    HomeViewModel.Event.UiNavigation(
                                        it
                                    )
                                )
                            },
                            onClickStepLoto = {
                                viewModel.handleEvent(HomeViewModel.Event.ClickStepLoto)
                            },
                            onClickBanner = {
                                viewModel.handleEvent(HomeViewModel.Event.ClickAdBanner(it))
                            },
                            onClickHealthActivityAdd = {
                                handleEvent(Event.ClickHealthActivityDetail)
                            },
                            onClickHealthActivity = {
                                handleEvent(HomeViewModel.Event.ClickHealthActivity(it))
                            },
                            onClickMileageActivity = {
                                handleEvent(Event.ClickMileageActivity(it))
                            },
                            onClickCandyProgramTop = {
                                handleEvent(Event.ClickProgramTop)
                            },
                            onClickCandyProgramItem = {
                                val intent = it.getActionIntent(requireContext())
                                if (intent != null) {
                                    // getActionIntent may return null. In that case the click does
                                    // nothing.
                                    requireActivity().startActivity(intent)
                                }
                            },
                            onClickAssetPromotionBannerClose = {
                                handleEvent(Event.PromotionBannerClose(it))
                            },
                            onClickRetryPickUpActivities = {
                                handleEvent(Event.ClickRetryPickUpActivities)
                            },
                            onClickRetryHomeTop = {
                                handleEvent(Event.ClickRetryHomeTop)
                            },
                        )
                        val globalViewModelFactory = getViewModelFactory()
                        // Neither viewModel call passes a key, so both look up the same
                        // HomeViewModel entry in the same store owner. This returns the instance
                        // created above, and this initializer does not run again.
                        globalViewModel = viewModel {
                            globalViewModelFactory.create(HomeViewModel::class.java, createSavedStateHandle())
                        }
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the hidden state to the view model each time show or hide toggles this fragment.
        globalViewModel.onHiddenChangeFragment(requireContext(), hidden)
    }

    /**
     * Registered in a property initializer so it happens before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                // 通知権限が拒否された場合
                UserFincSharedPrefHelper(requireContext()).commitBoolean(
                    "com.lanvonor.preference.key.no_check_post_notification_permission",
                    true
                )
            }
        }

    override fun onPopupDismissed() {
        // Routed through the same event path as the UI callbacks.
        globalViewModel.handleEvent(Event.PopupDismiss)
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
