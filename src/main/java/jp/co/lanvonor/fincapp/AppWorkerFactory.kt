/*
 * Picks a WorkManager worker factory by class name: the first map key assignable to the named
 * class selects a provider, whose factory builds the worker, and unknown or unloadable names are
 * logged and yield null.
 */
package jp.co.lanvonor.fincapp

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import timber.log.Timber

class AppWorkerFactory(
    private val workerFactories: Map<Class<*>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
): WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {

        try {
            // A key matches when it is the named class or a subtype of it, and find takes the
            // first match in the map's iteration order.
            val foundEntry =
                workerFactories.entries.find { Class.forName(workerClassName).isAssignableFrom(it.key) }

            val factoryProvider =
                foundEntry?.value
                    ?: throw IllegalArgumentException("unknown worker class name: $workerClassName")

            return factoryProvider.get().create(appContext, workerParameters)
        } catch (e: ClassNotFoundException) {
            Timber.e(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }

        // Returning null lets WorkManager fall back to its default worker creation.
        return null
    }
}
