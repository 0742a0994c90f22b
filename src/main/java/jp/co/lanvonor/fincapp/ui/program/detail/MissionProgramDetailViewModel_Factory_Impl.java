/*
 * Adapts MissionProgramDetailViewModel_Factory to the MissionProgramDetailViewModel.Factory
 * interface by forwarding create(missionProgramId) to the delegate's get. The constructor is
 * package-private, so the public route is the static create. It wraps one new adapter in an
 * InstanceFactory, a Provider that returns that same adapter on every get.
 */
package jp.co.lanvonor.fincapp.ui.program.detail;

import com.lanvonor.domain.program.MissionProgram;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MissionProgramDetailViewModel_Factory_Impl implements MissionProgramDetailViewModel.Factory {
  private final MissionProgramDetailViewModel_Factory delegateFactory;

  MissionProgramDetailViewModel_Factory_Impl(MissionProgramDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MissionProgramDetailViewModel create(MissionProgram.Identifier missionProgramId) {
    return delegateFactory.get(missionProgramId);
  }

  public static Provider<MissionProgramDetailViewModel.Factory> create(MissionProgramDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MissionProgramDetailViewModel_Factory_Impl(delegateFactory));
  }
}
