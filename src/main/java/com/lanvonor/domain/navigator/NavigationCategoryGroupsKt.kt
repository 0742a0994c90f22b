/*
 * Maps navigator DTOs to domain models and back, with the JVM class name pinned so Java callers
 * see NavigationCategoryGroupsKt. Each function copies fields one to one and maps nested lists
 * element by element, so list order and size are kept. Only user categories go the other way,
 * becoming request DTOs that carry a code and an opt-out flag.
 */
@file:JvmName("NavigationCategoryGroupsKt")

package com.lanvonor.domain.navigator

import com.lanvonor.domain.common.model.navigator.CategoryGroupDTO
import com.lanvonor.domain.common.model.navigator.NavigationCategoryGroupDTO
import com.lanvonor.domain.common.model.navigator.NavigationCategoryGroupSummeryDTO
import com.lanvonor.domain.common.model.navigator.NavigationCategoryGroupsDTO
import com.lanvonor.domain.common.model.navigator.UserNavigationCategoryDTO
import com.lanvonor.domain.common.model.navigator.UserNavigationCategoryRequestsDTO

fun NavigationCategoryGroupsDTO.toNavigationCategoryGroups() =
    NavigationCategoryGroups(
        data = data.map { it.toNavigationCategoryGroupSummery() }
    )

fun NavigationCategoryGroupSummeryDTO.toNavigationCategoryGroupSummery() =
    NavigationCategoryGroupSummery(
        categoryGroup = categoryGroup.toCategoryGroup(),
        isOptedOut = isOptedOut
    )

fun CategoryGroupDTO.toCategoryGroup() =
    CategoryGroup(
        code = code,
        name = name
    )

fun NavigationCategoryGroupDTO.toNavigationCategoryGroup() =
    NavigationCategoryGroup(
        categoryGroup = categoryGroup.toCategoryGroup(),
        isOptedOut = isOptedOut,
        userCategories = userCategories.map { it.toUserNavigationCategory() }
    )

/**
 * The nested category DTO is unpacked into a domain category using only its code and name.
 */
fun UserNavigationCategoryDTO.toUserNavigationCategory() =
    UserNavigationCategory(
        category = NavigationCategory(
            code = category.code,
            name = category.name
        ),
        isOptedOut = isOptedOut
    )

/**
 * Arguments are positional: the code first, then the opt-out flag.
 */
fun UserNavigationCategory.toUserNavigationCategoryRequestDTO() =
    UserNavigationCategoryRequestsDTO(
        category.code,
        isOptedOut
    )
