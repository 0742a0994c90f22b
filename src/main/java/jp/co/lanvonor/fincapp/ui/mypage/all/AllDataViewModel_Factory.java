/*
 * Supplies AllDataViewModel instances through Dagger's Factory interface. The constructor stores
 * three providers: one for the diet coach API service, one for the data-source selection status
 * and one for the scheduler provider. get() pulls one value from each, in that order, and hands
 * the values to newInstance, which calls the view model constructor with the same order. create()
 * is a static shortcut to the constructor.
 */
package jp.co.lanvonor.fincapp.ui.mypage.all;

import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;

public final class AllDataViewModel_Factory implements Factory<AllDataViewModel> {

    private final Provider<FincDietCoachApiService> dietCoachApiServiceProvider;

    private final Provider<DataLinkageDataSourceSelectionStatus> dataSourceStatusProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public AllDataViewModel_Factory(Provider<FincDietCoachApiService> dietCoachApiServiceProvider,
            Provider<DataLinkageDataSourceSelectionStatus> dataSourceStatusProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.dietCoachApiServiceProvider = dietCoachApiServiceProvider;
        this.dataSourceStatusProvider = dataSourceStatusProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public AllDataViewModel get() {
        // Each call builds a new view model. Provider values are fetched at call time and not
        // cached by this factory, so scoping is left to the providers.
        return newInstance(dietCoachApiServiceProvider.get(), dataSourceStatusProvider.get(),
                schedulerProvider.get());
    }

    public static AllDataViewModel_Factory create(
            Provider<FincDietCoachApiService> dietCoachApiServiceProvider,
            Provider<DataLinkageDataSourceSelectionStatus> dataSourceStatusProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new AllDataViewModel_Factory(dietCoachApiServiceProvider, dataSourceStatusProvider,
                schedulerProvider);
    }

    /**
     * The argument order must match the AllDataViewModel constructor. All three types differ, so a
     * swapped pair would fail to compile rather than wire the wrong dependency.
     */
    public static AllDataViewModel newInstance(FincDietCoachApiService dietCoachApiService,
            DataLinkageDataSourceSelectionStatus dataSourceStatus,
            SchedulerProvider schedulerProvider) {
        return new AllDataViewModel(dietCoachApiService, dataSourceStatus, schedulerProvider);
    }
}
