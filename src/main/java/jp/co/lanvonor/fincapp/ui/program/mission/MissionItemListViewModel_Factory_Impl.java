/*
 * Adapts MissionItemListViewModel_Factory to MissionItemListViewModel.Factory by forwarding
 * create(missionProgramId) to the delegate's get. The constructor is package-private, so the
 * public route is the static create, which wraps a single adapter in an InstanceFactory that
 * returns that same object every time.
 */
package jp.co.lanvonor.fincapp.ui.program.mission;

import com.lanvonor.domain.program.MissionProgram;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MissionItemListViewModel_Factory_Impl implements MissionItemListViewModel.Factory {
  private final MissionItemListViewModel_Factory delegateFactory;

  MissionItemListViewModel_Factory_Impl(MissionItemListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MissionItemListViewModel create(MissionProgram.Identifier missionProgramId) {
    return delegateFactory.get(missionProgramId);
  }

  public static Provider<MissionItemListViewModel.Factory> create(
      MissionItemListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MissionItemListViewModel_Factory_Impl(delegateFactory));
  }
}
