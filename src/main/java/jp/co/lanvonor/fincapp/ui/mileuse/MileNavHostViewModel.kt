/*
 * ViewModel that holds the saved-state handle and exposes a NavigationCompose navigator; it adds
 * no behaviour.
 */
package jp.co.lanvonor.fincapp.ui.mileuse

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import jp.co.lanvonor.fincapp.ui.common.compose.NavigationCompose

class MileNavHostViewModel(
    private val handle: SavedStateHandle,
    val navigator: NavigationCompose
) : ViewModel()
