package jp.co.lanvonor.fincapp.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider

/**
 * Factory to create a [ViewModel] from the provider registered for the given
 * [ViewModel] type, or for a subtype of it.
 */
class ViewModelFactory(
        private val creators: Map<Class<*>,
                @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match is tried first.
        var create: Provider<ViewModel>? = creators[modelClass]
        if (create == null) {
            // Otherwise the first registered class that is a subtype of modelClass is used. With
            // several matches, map iteration order decides.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    create = value
                    break
                }
            }
        }
        if (create == null) {
            throw IllegalArgumentException("unknown model class " + modelClass)
        }
        try {
            // The cast is unchecked because T is erased. A provider of the wrong type fails where
            // the caller uses the result.
            @Suppress("UNCHECKED_CAST")
            return create.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
