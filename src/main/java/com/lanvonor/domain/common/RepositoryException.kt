/*
 * Exception family for repository failures; its one subtype signals missing data.
 */
package com.lanvonor.domain.common

sealed class RepositoryException : Exception() {
    class DataNotFoundException : RepositoryException()
}
