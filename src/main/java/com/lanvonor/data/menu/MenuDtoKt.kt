/*
 * Converts the menu DTO tree into domain menu objects, one extension function per type, with
 * toMenu at the root calling down to each button's action type. The JvmName annotation sets the
 * Java-visible class name of these functions to MenuDtoKt.
 */
@file:JvmName("MenuDtoKt")

package com.lanvonor.data.menu

import com.lanvonor.domain.menu.ActionButton
import com.lanvonor.domain.menu.Menu
import com.lanvonor.domain.menu.MenuActionType
import com.lanvonor.domain.menu.MenuSection
import com.lanvonor.domain.menu.UserSummary

fun MenuDto.toMenu() = Menu(userSummary.toUserSummary(), planSection.toMenuSection())
fun UserSummaryDto.toUserSummary() = UserSummary (
    caption,
    subCaption,
    imageUrl
)

/**
 * Buttons are mapped in list order, so the domain section keeps the DTO order, and an empty list
 * gives a section with no buttons.
 */
fun MenuSectionDto.toMenuSection() = MenuSection (
    title,
    actionButtons.map { it.toMenuActionButton() }
)

/**
 * Arguments are positional, so their order must match ActionButton's parameter order.
 */
fun MenuActionButtonDto.toMenuActionButton() = ActionButton (
    title,
    actionTypeDto.toActionType(),
    imageUrl
)

/**
 * The when is an expression over a sealed class, so it must cover every subclass, and adding a
 * MenuActionTypeDto member without a branch here fails to compile. The Plus DTO actions map to the
 * domain's PlusReboot members.
 */
fun MenuActionTypeDto.toActionType(): MenuActionType =
    when (this) {
        is MenuActionTypeDto.OpenFincProServicePage -> MenuActionType.OpenFincProServicePage
        is MenuActionTypeDto.OpenFincProPreferentialTreatmentPage -> MenuActionType.OpenFincProPreferentialTreatmentPage
        is MenuActionTypeDto.OpenFincPlayServicePage -> MenuActionType.OpenFincPlayServicePage
        is MenuActionTypeDto.OpenFincPlayProfessionalConsultingPage -> MenuActionType.OpenFincPlayProfessionalConsultingPage
        is MenuActionTypeDto.OpenFincPlayFaq -> MenuActionType.OpenFincPlayFaq
        is MenuActionTypeDto.OpenFincPlusServicePage -> MenuActionType.OpenFincPlusRebootServicePage
        is MenuActionTypeDto.OpenFincPlusFaq -> MenuActionType.OpenFincPlusRebootFaq
        is MenuActionTypeDto.OpenFincPremiumFaq -> MenuActionType.OpenFincPremiumFaq
        is MenuActionTypeDto.OpenFincPremiumServicePage -> MenuActionType.OpenFincPremiumServicePage
        is MenuActionTypeDto.OpenFincPremiumProfessionalConsultingPage -> MenuActionType.OpenFincPremiumProfessionalConsultingPage
        is MenuActionTypeDto.OpenGroupChatRoom -> MenuActionType.OpenGroupChatRoom(broadcastPostGroupId)
        is MenuActionTypeDto.Unknown -> MenuActionType.Unknown
    }
