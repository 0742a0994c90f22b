/*
 * Models a data fetch as in progress, succeeded with data, or failed with a message and throwable.
 * The companion factories return the base type, `value()` yields data only on success, and `map`
 * converts success data while carrying the other states over to the new type.
 */
package com.lanvonor.domain.common.legacy

/**
 * Class used to control state fetching data
 * Use from domain layer
 */
sealed class Resource<T> {
    class InProgress<T>() : Resource<T>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // All InProgress instances are equal whatever T, and `hashCode` uses the class hash to
            // match.
            if (javaClass != other?.javaClass) return false

            return true
        }

        override fun hashCode(): Int = InProgress::class.java.hashCode()
    }

    data class Success<T>(val data: T) : Resource<T>()
    data class Failure<T>(val message: String, val error: Throwable) : Resource<T>()

    companion object {
        fun <T> success(data: T): Resource<T> = Success(data)
        fun <T> failure(message: String, error: Throwable): Resource<T> = Failure<T>(message, error)
        fun <T> inProgress(): Resource<T> = InProgress<T>()
    }

    fun value() = when(this) {
        is Success -> data
        else -> null
    }

    fun <R> map(messageMapper: ((message: String, exception: Throwable) -> Pair<String, Throwable>)? = null, onSuccess: (T) -> R): Resource<R> {
        return when (this) {
            is Success -> Success(onSuccess.invoke(data))
            is InProgress -> InProgress()
            is Failure -> {
                // With no messageMapper, the original message and error pass through unchanged.
                val (message, error) = messageMapper?.invoke(message, error) ?: Pair(message, error)
                Failure(message, error)
            }
        }
    }
}
