/*
 * Adapts the health exam data factory to the NecHealthExamDataViewModel.Factory interface by
 * forwarding create(healthExamId) to the factory's get method. The static create wraps one such
 * adapter in an InstanceFactory, whose get always returns that same adapter.
 */
package jp.co.lanvonor.fincapp.ui.nec;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NecHealthExamDataViewModel_Factory_Impl implements NecHealthExamDataViewModel.Factory {
  private final NecHealthExamDataViewModel_Factory delegateFactory;

  NecHealthExamDataViewModel_Factory_Impl(NecHealthExamDataViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NecHealthExamDataViewModel create(String healthExamId) {
    return delegateFactory.get(healthExamId);
  }

  public static Provider<NecHealthExamDataViewModel.Factory> create(
      NecHealthExamDataViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NecHealthExamDataViewModel_Factory_Impl(delegateFactory));
  }
}
