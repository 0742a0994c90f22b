/*
 * Feeds each food search result into the given behavior processor; late subscribers receive the
 * most recent one.
 */
package com.lanvonor.domain.meal

import com.lanvonor.domain.common.legacy.Resource

import io.reactivex.processors.BehaviorProcessor

internal class SearchFoodsForwarder(
    private val processor: BehaviorProcessor<Resource<List<Food>>>
) : (Resource<List<Food>>) -> Unit {
    override fun invoke(resource: Resource<List<Food>>) {
        processor.onNext(resource)
    }
}
