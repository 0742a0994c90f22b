/*
 * Shows an information popup dialog when the home view model's popupCommand LiveData holds a
 * ShowPopupFragment command. A flag kept with rememberSaveable and keyed on the current command
 * ensures the effect shows the dialog at most once for that command, even if it runs again. A new
 * command object resets the flag. Every other command value, including null, shows nothing.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.command

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvonor.domain.popup.InformationView
import jp.co.lanvonor.fincapp.ui.common.compose.getViewModelFactory
import jp.co.lanvonor.fincapp.ui.homescreen.HomeFragment
import jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData

@Composable
fun PopUpCommand(
    fragment: HomeFragment,
    // Falls back to a HomeViewModel built by the Dagger-backed factory
    model: HomeViewModel = getViewModelFactory().let { factory ->
        viewModel<HomeViewModel> {
            factory.create(HomeViewModel::class.java, createSavedStateHandle())
        }
    },
) {
    val context = LocalContext.current
    val command = model.popupCommand.observeAsState().value
    // The key is the command itself, so each new command starts with false, while repeated
    // compositions with the same command keep the stored value.
    val shown = rememberSaveable(command) { mutableStateOf(false) }

    when (command) {
        is HomeViewModel.PopupCommand.ShowPopupFragment -> LaunchedEffect(command) {
            if (!shown.value) {
                InformationViewFragment.newInstance(
                    (command.popupNotification as InformationView).toPopUpViewData(context),
                    fragment
                ).show(
                    fragment.parentFragmentManager,
                    null
                )
                // Set only after show() has been called, so a failure above leaves the flag false.
                shown.value = true
            }
        }

        else -> {}
    }
}
