package com.lanvonor.domain.common.legacy

/**
 * Class used to control batch paging
 * @param previousPages A list of pages up to the latestPageState
 * @param latestPageState Can be either inProgress Resource.InProgress, a Resource.Failure or a new resource page Resource.Success
 */
data class PagingResource<T>(val previousPages: List<T>, val latestPageState: Resource<List<T>>) {
    /**
     * Only a Success page is appended; while InProgress or after Failure this returns
     * previousPages alone.
     */
    fun getAllElements(): List<T> = previousPages + ((latestPageState as? Resource.Success<List<T>>)?.data ?: listOf())
}
