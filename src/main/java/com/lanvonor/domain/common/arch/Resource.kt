/*
 * Models a result as in progress with a progress value, succeeded with data, or failed with a
 * message and error, and fold maps whichever case holds to a single value of type R.
 */
package com.lanvonor.domain.common.arch

sealed class Resource<T, out E : Throwable> {
    abstract fun <R> fold(onProgress: (Float) -> R, onSuccess: (T) -> R, onFailure: (E) -> R): R

    data class InProgress<T, out E : Throwable>(val progress: Float) : Resource<T, E>() {
        override fun <R> fold(onProgress: (Float) -> R, onSuccess: (T) -> R, onFailure: (E) -> R): R = onProgress(progress)

        // Any two in-progress states are equal, whatever their progress
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only the runtime class is compared, so InProgress(0.2f) equals InProgress(0.8f), and
            // hashCode ignores progress as well to stay consistent.
            return InProgress::class.java == other?.javaClass
        }

        override fun hashCode(): Int = InProgress::class.java.hashCode()
    }

    /**
     * The message is kept apart from the error, and DefaultStatusPublisher fills it from the
     * error's message, or empty when that is null.
     */
    data class Failure<T, out E : Throwable>(val message: String, val error: E) : Resource<T, E>() {
        override fun <R> fold(
            onProgress: (Float) -> R,
            onSuccess: (T) -> R,
            onFailure: (E) -> R
        ): R = onFailure(error)
    }

    data class Success<T, out E : Throwable>(val data: T) : Resource<T, E>() {
        override fun <R> fold(onProgress: (Float) -> R, onSuccess: (T) -> R, onFailure: (E) -> R): R = onSuccess(data)
    }

    companion object {
        @JvmStatic
        fun <T, E : Throwable> success(data: T): Resource<T, E> = Success(data)

        @JvmStatic
        fun <T, E : Throwable> failure(message: String, error: E): Resource<T, E> = Failure(message, error)

        @JvmStatic
        fun <T, E : Throwable> inProgress(progress: Float = 0f): Resource<T, E> = InProgress(progress)
    }
}
