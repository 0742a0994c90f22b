/*
 * Builds GetGroupMissionStrategy objects from a group mission repository provider and a provider
 * of the group mission assignment id. The strategy therefore receives its assignment id when it is
 * constructed, as whatever the id provider returns when get runs. create and the constructor only
 * store the providers, and newInstance performs the construction.
 */
package com.lanvonor.domain.mission;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupMissionStrategy_Factory implements Factory<GetGroupMissionStrategy> {
  private final Provider<GroupMissionRepository> groupMissionRepositoryProvider;

  /**
   * Read on each get call, so each new strategy gets the id this provider returns at that moment.
   */
  private final Provider<GrouperGroupMissionAssignmentId> grouperGroupMissionAssignmentIdProvider;

  public GetGroupMissionStrategy_Factory(
      Provider<GroupMissionRepository> groupMissionRepositoryProvider,
      Provider<GrouperGroupMissionAssignmentId> grouperGroupMissionAssignmentIdProvider) {
    this.groupMissionRepositoryProvider = groupMissionRepositoryProvider;
    this.grouperGroupMissionAssignmentIdProvider = grouperGroupMissionAssignmentIdProvider;
  }

  @Override
  public GetGroupMissionStrategy get() {
    return newInstance(groupMissionRepositoryProvider.get(), grouperGroupMissionAssignmentIdProvider.get());
  }

  public static GetGroupMissionStrategy_Factory create(
      Provider<GroupMissionRepository> groupMissionRepositoryProvider,
      Provider<GrouperGroupMissionAssignmentId> grouperGroupMissionAssignmentIdProvider) {
    return new GetGroupMissionStrategy_Factory(groupMissionRepositoryProvider, grouperGroupMissionAssignmentIdProvider);
  }

  public static GetGroupMissionStrategy newInstance(GroupMissionRepository groupMissionRepository,
      GrouperGroupMissionAssignmentId grouperGroupMissionAssignmentId) {
    return new GetGroupMissionStrategy(groupMissionRepository, grouperGroupMissionAssignmentId);
  }
}
