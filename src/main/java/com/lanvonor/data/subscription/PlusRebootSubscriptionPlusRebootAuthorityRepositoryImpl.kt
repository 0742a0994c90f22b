/*
 * Works out whether the user already has plus reboot, may buy it, or may not, from four remote
 * calls joined with Single.zip. Zip emits once all four sources have emitted, and fails if any of
 * them fails. The when branches run in order. A valid existing plan wins first. Purchasable needs
 * both a published plus-reboot plan and a passing registerability check. Anything else is
 * NOT_PURCHASABLE.
 */
package com.lanvonor.data.subscription

import com.lanvonor.domain.subscription.IPlusRebootSubscriptionAuthorityRepository
import com.lanvonor.domain.subscription.UserPlusRebootSubscriptionAuthority

import io.reactivex.Single
import io.reactivex.functions.Function4

class PlusRebootSubscriptionPlusRebootAuthorityRepositoryImpl(
    private val subscriptionRemoteDataStore: SubscriptionRemoteDataStore,
    private val subscriptionRemoteForMetisDataStore: SubscriptionRemoteForMetisDataStore
) : IPlusRebootSubscriptionAuthorityRepository {

    /**
     * Keys matched against the identifier of Tegata authorities and the name of Metis authorities.
     */
    private object Constants {
        const val TEGATA_FINC_PLUS_REBOOT_REGISTERABLE_KEY = "can_register_finc_plus_reboot"
        const val METIS_FINC_PLUS_REBOOT_REGISTERABLE_KEY = "finc_play_registerable"
    }

    override fun fetchUserPlusRebootSubscriptionAuthority(): Single<UserPlusRebootSubscriptionAuthority> {
        return Single.zip(
            subscriptionRemoteDataStore.getUserPlans(),
            subscriptionRemoteDataStore.getOpenPublicUserPlans(),
            subscriptionRemoteDataStore.getUserSubscriptionAuthorities(),
            subscriptionRemoteForMetisDataStore.getUserSubscriptionMetisAuthorities(),
            Function4 { userPlansDto: List<UserPlanDto>, publishedUserPlansDto: PublishedUserPlansDto, subscriptionAuthorityForTegata: List<UserSubscriptionAuthorityDto>, subscriptionAuthorityForMetis: List<UserSubscriptionAuthorityForMetisDto> ->
                when {
                    // A user with an ACTIVE FINC_PLUS_REBOOT plan gets PLUS_REBOOT_USER even when
                    // no plan is published, because this branch is checked first.
                    isFincPlusRebootUser(userPlansDto) -> UserPlusRebootSubscriptionAuthority.PLUS_REBOOT_USER
                    // The && short-circuits, so registerability is only evaluated when some
                    // published plan has the plus-reboot service type.
                    isFincPlusRebootPlanPublished(publishedUserPlansDto.publishedUserPlansDtos) &&
                            isFincPlusRebootRegisterable(subscriptionAuthorityForTegata, subscriptionAuthorityForMetis) -> {
                        UserPlusRebootSubscriptionAuthority.PURCHASABLE_PLUS_REBOOT
                    }
                    else -> UserPlusRebootSubscriptionAuthority.NOT_PURCHASABLE
                }
            }
        )
    }

    private fun isFincPlusRebootUser(userPlansDto: List<UserPlanDto>): Boolean {
        // An empty plan list yields false.
        return userPlansDto.any { isValid(it) }
    }

    /**
     * Both checks must hold: an ACTIVE plan of another service type, or a plus-reboot plan in some
     * other status, does not count.
     */
    private fun isValid(userPlanDto: UserPlanDto): Boolean {
        return isBillingValid(userPlanDto.statusDto) &&
                isFincPlusRebootServiceType(userPlanDto.detailDto.serviceTypeDto)
    }

    /**
     * Only ACTIVE and APPLIED count as billed; every other status is rejected.
     */
    private fun isBillingValid(userPlanStatusDto: UserPlanStatusDto): Boolean {
        return (userPlanStatusDto == UserPlanStatusDto.ACTIVE ||
                userPlanStatusDto == UserPlanStatusDto.APPLIED)
    }

    private fun isFincPlusRebootServiceType(serviceTypeDto: ServiceTypeDto): Boolean {
        return serviceTypeDto == ServiceTypeDto.FINC_PLUS_REBOOT
    }

    private fun isFincPlusRebootPlanPublished(userPlanDtos: List<PublishedUserPlanDto>): Boolean {
        return userPlanDtos.any {
            it.openPublicUserPlanDetailDto.serviceTypeDto == ServiceTypeDto.FINC_PLUS_REBOOT
        }
    }

    // When the Tegata key is present the result is false; otherwise the Metis authorities decide.
    private fun isFincPlusRebootRegisterable(
        subscriptionAuthorityForTegata: List<UserSubscriptionAuthorityDto>,
        subscriptionAuthorityForMetis: List<UserSubscriptionAuthorityForMetisDto>
    ): Boolean {
        // Example: Tegata identifiers ["can_register_finc_plus_reboot"] give false even if Metis
        // has "finc_play_registerable". Empty Tegata plus that Metis name gives true, and empty
        // Metis gives false.
        val identifierList = subscriptionAuthorityForTegata.map { it.identifier }
        return if (identifierList.contains(Constants.TEGATA_FINC_PLUS_REBOOT_REGISTERABLE_KEY)) {
            false
        } else {
            subscriptionAuthorityForMetis.any { it.name == Constants.METIS_FINC_PLUS_REBOOT_REGISTERABLE_KEY }
        }
    }
}
