package jp.co.lanvonor.fincapp.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import javax.inject.Provider
import kotlin.reflect.KClass
import jp.co.lanvonor.fincapp.di.ViewModelFactory

/** Builds one view model of a Compose screen from the screen's saved state. */
interface ComposeViewModelAssistedFactory<T : ViewModel> {
    fun create(handle: SavedStateHandle): T
}

/**
 * Makes the view models of the Compose screens: those that take the screen's saved state through
 * their assisted factory, the others through the app's [ViewModelFactory].
 */
class ComposeViewModelFactory(
    private val assistedFactories: Map<Class<*>, @JvmSuppressWildcards Provider<out ComposeViewModelAssistedFactory<*>>>,
    private val viewModelFactory: ViewModelFactory
) {
    fun <T : ViewModel> create(modelClass: Class<T>, handle: SavedStateHandle): T {
        val assisted = assistedFactories[modelClass]
            ?: return viewModelFactory.create(modelClass)
        @Suppress("UNCHECKED_CAST")
        return assisted.get().create(handle) as T
    }
}

/** The factory handed to [Inject] around the current content. */
@Composable
fun getViewModelFactory(): ComposeViewModelFactory =
    LocalComposeViewModelFactory.current ?: error("no ComposeViewModelFactory: wrap the content in Inject")

/** The same factory as a property; named apart on the JVM from [getViewModelFactory]. */
@get:JvmName("currentViewModelFactory")
val viewModelFactory: ComposeViewModelFactory
    @Composable get() = getViewModelFactory()

/** The view model of type [T] of the current owner, made by [factory] on first use. */
@Composable
inline fun <reified T : ViewModel> daggerViewModel(
    modelClass: KClass<T>? = null,
    factory: ComposeViewModelFactory = getViewModelFactory()
): T = viewModel { factory.create((modelClass ?: T::class).java, createSavedStateHandle()) }
