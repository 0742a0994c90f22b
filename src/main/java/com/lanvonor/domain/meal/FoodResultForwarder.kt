/*
 * Pushes each food result into the given behavior processor, so current subscribers get it and
 * later subscribers get the latest one.
 */
package com.lanvonor.domain.meal

import com.lanvonor.domain.common.legacy.Resource

import io.reactivex.processors.BehaviorProcessor

internal class FoodResultForwarder(
    private val processor: BehaviorProcessor<Resource<List<Food>>>
) : (Resource<List<Food>>) -> Unit {
    override fun invoke(resource: Resource<List<Food>>) {
        processor.onNext(resource)
    }
}
