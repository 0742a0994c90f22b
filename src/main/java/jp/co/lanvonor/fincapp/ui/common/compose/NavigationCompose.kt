package jp.co.lanvonor.fincapp.ui.common.compose

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel から Compose の NavHost に遷移先を渡す。NavHost は destination を collect して遷移する。
 */
class NavigationCompose {
    private val _destination = MutableStateFlow<NavigationDestination>(ComposeScreen.Unknown)
    val destination: StateFlow<NavigationDestination> = _destination.asStateFlow()

    fun navigate(destination: NavigationDestination) {
        _destination.value = destination
    }
}
