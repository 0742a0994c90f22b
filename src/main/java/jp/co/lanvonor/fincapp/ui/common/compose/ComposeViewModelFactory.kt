package jp.co.lanvonor.fincapp.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import javax.inject.Provider
import jp.co.lanvonor.fincapp.di.ViewModelFactory

/** Builds one view model of a Compose screen from the screen's saved state. */
interface ComposeViewModelAssistedFactory {
    fun create(handle: SavedStateHandle): ViewModel
}

/**
 * Makes the view models of the Compose screens: those that take the screen's saved state through
 * their assisted factory, the others through the app's [ViewModelFactory].
 */
class ComposeViewModelFactory(
    private val assistedFactories: Map<Class<*>, @JvmSuppressWildcards Provider<ComposeViewModelAssistedFactory>>,
    private val viewModelFactory: ViewModelFactory
) {
    fun <T : ViewModel> create(modelClass: Class<T>, handle: SavedStateHandle): T {
        val assisted = assistedFactories[modelClass]
            ?: return viewModelFactory.create(modelClass)
        @Suppress("UNCHECKED_CAST")
        return assisted.get().create(handle) as T
    }
}

private val LocalComposeViewModelFactory = staticCompositionLocalOf<ComposeViewModelFactory> {
    error("no ComposeViewModelFactory: wrap the content in Inject")
}

/** Makes [composeViewModelFactory] the factory of the view models created inside [content]. */
@Composable
fun Inject(composeViewModelFactory: ComposeViewModelFactory, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalComposeViewModelFactory provides composeViewModelFactory, content = content)
}

@Composable
fun getViewModelFactory(): ComposeViewModelFactory = LocalComposeViewModelFactory.current

val viewModelFactory: ComposeViewModelFactory
    @Composable get() = LocalComposeViewModelFactory.current

/** The view model of type [T] of the current owner, made by [factory] on first use. */
@Composable
inline fun <reified T : ViewModel> daggerViewModel(factory: ComposeViewModelFactory = getViewModelFactory()): T =
    viewModel { factory.create(T::class.java, createSavedStateHandle()) }
