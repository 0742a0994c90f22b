/*
 * Adapts the delegate factory to the Factory interface the fragment holds, forwarding each create
 * call and its program id unchanged to the delegate's get.
 */
package jp.co.lanvonor.fincapp.ui.program.preprocess;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MissionProgramDetailPreprocessViewModel_Factory_Impl implements MissionProgramDetailPreprocessViewModel.Factory {
  private final MissionProgramDetailPreprocessViewModel_Factory delegateFactory;

  MissionProgramDetailPreprocessViewModel_Factory_Impl(
      MissionProgramDetailPreprocessViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MissionProgramDetailPreprocessViewModel create(String missionProgramId) {
    return delegateFactory.get(missionProgramId);
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so every request to the returned provider yields
   * that same adapter object.
   */
  public static Provider<MissionProgramDetailPreprocessViewModel.Factory> create(
      MissionProgramDetailPreprocessViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MissionProgramDetailPreprocessViewModel_Factory_Impl(delegateFactory));
  }
}
