/*
 * Static setters that write a view-model factory and a mission-complete use case straight into the
 * fragment's package-visible fields. Each call overwrites whatever value the field held before.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import androidx.lifecycle.ViewModelProvider;

import com.lanvonor.domain.mission.MissionCompleteFlagUseCase;

public abstract class TryCategoryFragment_MembersInjector {
    public static void injectViewModelFactory(TryCategoryFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMissionCompleteUseCase(TryCategoryFragment instance,
                                                    MissionCompleteFlagUseCase missionCompleteUseCase) {
        instance.missionCompleteUseCase = missionCompleteUseCase;
    }
}
