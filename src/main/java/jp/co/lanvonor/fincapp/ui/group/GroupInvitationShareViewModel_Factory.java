/*
 * Supplies GroupInvitationShareViewModel instances, which take no dependencies. create returns one
 * shared factory, and each get builds a new view model.
 */
package jp.co.lanvonor.fincapp.ui.group;

import dagger.internal.Factory;

public final class GroupInvitationShareViewModel_Factory implements Factory<GroupInvitationShareViewModel> {
  @Override
  public GroupInvitationShareViewModel get() {
    return newInstance();
  }

  public static GroupInvitationShareViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupInvitationShareViewModel newInstance() {
    return new GroupInvitationShareViewModel();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and JVM class
   * initialization builds that factory once.
   */
  private static final class InstanceHolder {
    private static final GroupInvitationShareViewModel_Factory INSTANCE = new GroupInvitationShareViewModel_Factory();
  }
}
