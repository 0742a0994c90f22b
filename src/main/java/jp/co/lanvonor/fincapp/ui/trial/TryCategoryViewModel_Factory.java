/*
 * Dagger Factory that builds a TryCategoryViewModel from seven providers. The constructor or
 * create stores the providers. Each get() then pulls one value from every provider and passes
 * them, in constructor order, to newInstance. newInstance is the only place the view model is
 * constructed, so a change to the view model's constructor signature must be mirrored there, in
 * get() and in create.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.content.Context;

import com.lanvonor.domain.featuredpage.PickUpFeaturedPagesUseCase;
import com.lanvonor.domain.mission.MissionCompleteFlagUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.review.ReviewTypeUseCase;
import com.lanvonor.domain.subscription.CheckUserPlusRebootSubscriptionAuthorityUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TryCategoryViewModel_Factory implements Factory<TryCategoryViewModel> {
    /**
     * One provider per view-model constructor argument, held rather than resolved so each value is
     * fetched only when get() runs.
     */
    private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

    private final Provider<PickUpFeaturedPagesUseCase> pickUpFeaturedPagesUseCaseProvider;

    private final Provider<CheckUserPlusRebootSubscriptionAuthorityUseCase> checkUserPlusRebootSubscriptionAuthorityUseCaseProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider;

    private final Provider<MissionCompleteFlagUseCase> missionCompleteFlagUseCaseProvider;

    /**
     * Despite its name, this holds a Provider of SchedulerProvider, not a SchedulerProvider
     * itself.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Only stores the providers; no provider is called here, so building the factory has no side
     * effects on the dependencies.
     */
    public TryCategoryViewModel_Factory(
            Provider<InformationViewUseCase> informationViewUseCaseProvider,
            Provider<PickUpFeaturedPagesUseCase> pickUpFeaturedPagesUseCaseProvider,
            Provider<CheckUserPlusRebootSubscriptionAuthorityUseCase> checkUserPlusRebootSubscriptionAuthorityUseCaseProvider,
            Provider<Context> contextProvider,
            Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider,
            Provider<MissionCompleteFlagUseCase> missionCompleteFlagUseCaseProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.informationViewUseCaseProvider = informationViewUseCaseProvider;
        this.pickUpFeaturedPagesUseCaseProvider = pickUpFeaturedPagesUseCaseProvider;
        this.checkUserPlusRebootSubscriptionAuthorityUseCaseProvider = checkUserPlusRebootSubscriptionAuthorityUseCaseProvider;
        this.contextProvider = contextProvider;
        this.reviewTypeUseCaseProvider = reviewTypeUseCaseProvider;
        this.missionCompleteFlagUseCaseProvider = missionCompleteFlagUseCaseProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Each call asks every provider again and constructs a new TryCategoryViewModel. Whether the
     * seven arguments are shared between calls depends only on how each provider is scoped.
     */
    @Override
    public TryCategoryViewModel get() {
        return newInstance(informationViewUseCaseProvider.get(), pickUpFeaturedPagesUseCaseProvider.get(), checkUserPlusRebootSubscriptionAuthorityUseCaseProvider.get(), contextProvider.get(), reviewTypeUseCaseProvider.get(), missionCompleteFlagUseCaseProvider.get(), schedulerProvider.get());
    }

    /**
     * Static twin of the constructor with the same parameter order; it adds no logic.
     */
    public static TryCategoryViewModel_Factory create(
            Provider<InformationViewUseCase> informationViewUseCaseProvider,
            Provider<PickUpFeaturedPagesUseCase> pickUpFeaturedPagesUseCaseProvider,
            Provider<CheckUserPlusRebootSubscriptionAuthorityUseCase> checkUserPlusRebootSubscriptionAuthorityUseCaseProvider,
            Provider<Context> contextProvider,
            Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider,
            Provider<MissionCompleteFlagUseCase> missionCompleteFlagUseCaseProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new TryCategoryViewModel_Factory(informationViewUseCaseProvider, pickUpFeaturedPagesUseCaseProvider, checkUserPlusRebootSubscriptionAuthorityUseCaseProvider, contextProvider, reviewTypeUseCaseProvider, missionCompleteFlagUseCaseProvider, schedulerProvider);
    }

    /**
     * Builds the view model from already-resolved values, bypassing the providers. The argument
     * order here must match TryCategoryViewModel's constructor exactly, because several parameters
     * would be swapped silently only if their types matched.
     */
    public static TryCategoryViewModel newInstance(InformationViewUseCase informationViewUseCase,
                                                   PickUpFeaturedPagesUseCase pickUpFeaturedPagesUseCase,
                                                   CheckUserPlusRebootSubscriptionAuthorityUseCase checkUserPlusRebootSubscriptionAuthorityUseCase,
                                                   Context context, ReviewTypeUseCase reviewTypeUseCase,
                                                   MissionCompleteFlagUseCase missionCompleteFlagUseCase,
                                                   SchedulerProvider schedulerProvider) {
        return new TryCategoryViewModel(informationViewUseCase, pickUpFeaturedPagesUseCase, checkUserPlusRebootSubscriptionAuthorityUseCase, context, reviewTypeUseCase, missionCompleteFlagUseCase, schedulerProvider);
    }
}
