/*
 * Maps each domain launch action onto the matching view object, passing the auth flag and Uri
 * through unchanged. JvmName fixes the generated class name that Java callers see.
 */
@file:JvmName("PlusRebootLaunchActionViewObjectKt")

package jp.co.lanvonor.fincapp.ui.subscription.plusReboot

import com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchAction

fun PlusRebootLaunchAction.toViewObject(): PlusRebootLaunchActionViewObject {
    // This when has no else branch, so it compiles only while it covers every domain subtype.
    // Adding a domain case forces a change here.
    return when (this) {
        is PlusRebootLaunchAction.OpenLP ->
            PlusRebootLaunchActionViewObject.OpenLP(
                withAuth = requireAuth,
                url = uri
            )
        is PlusRebootLaunchAction.OpenProgramLP ->
            PlusRebootLaunchActionViewObject.OpenProgramLP(
                withAuth = requireAuth,
                url = uri
            )
        is PlusRebootLaunchAction.NavigateToTop ->
            PlusRebootLaunchActionViewObject.NavigateToTop

        is PlusRebootLaunchAction.OpenBundleCampaignLP ->
            PlusRebootLaunchActionViewObject.OpenBundleCampaignLP(
                withAuth = reqireAuth,
                url = uri
            )
    }
}
