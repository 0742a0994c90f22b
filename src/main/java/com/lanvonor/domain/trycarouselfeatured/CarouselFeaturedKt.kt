/*
 * Maps each DTO content action to its domain ContentAction one to one, copying the url or key
 * across. The JvmName annotation fixes the class name seen from Java.
 */
@file:JvmName("CarouselFeaturedKt")

package com.lanvonor.domain.trycarouselfeatured

import com.lanvonor.domain.common.model.trycarouselfeatured.CarouselFeaturedDTO

fun CarouselFeaturedDTO.DataDTO.ContentActionDTO.toContentAction(): CarouselFeatured.ContentAction {
    // The when has no else branch, so a new DTO action subtype needs its own branch here before
    // this compiles.
    return when (this) {
        is CarouselFeaturedDTO.DataDTO.ContentActionDTO.UnknownActionDTO -> {
            CarouselFeatured.ContentAction.UnknownAction
        }
        is CarouselFeaturedDTO.DataDTO.ContentActionDTO.CustomUrlSchemeActionDTO -> {
            CarouselFeatured.ContentAction.CustomUrlSchemeAction(url)
        }
        is CarouselFeaturedDTO.DataDTO.ContentActionDTO.TransitionMissionProgramDetailActionDTO -> {
            CarouselFeatured.ContentAction.TransitionMissionProgramDetail(uniqueKey)
        }
        is CarouselFeaturedDTO.DataDTO.ContentActionDTO.ShowFincWebviewWithAuthDTO -> {
            CarouselFeatured.ContentAction.ShowFincWebviewWithAuth(url)
        }
    }
}
