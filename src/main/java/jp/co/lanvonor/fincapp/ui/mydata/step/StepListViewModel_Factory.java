/*
 * Dagger factory that builds a new StepListViewModel, using its no-argument constructor, on every
 * get(); create() returns one shared factory instance.
 */
package jp.co.lanvonor.fincapp.ui.mydata.step;

import dagger.internal.Factory;

public final class StepListViewModel_Factory implements Factory<StepListViewModel> {

    /**
     * The holder class delays creating the shared instance until create() first touches it.
     */
    private abstract static class InstanceHolder {
        private static final StepListViewModel_Factory INSTANCE = new StepListViewModel_Factory();
    }

    @Override
    public StepListViewModel get() {
        return newInstance();
    }

    public static StepListViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StepListViewModel newInstance() {
        return new StepListViewModel();
    }
}
