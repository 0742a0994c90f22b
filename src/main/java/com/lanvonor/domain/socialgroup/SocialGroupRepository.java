package com.lanvonor.domain.socialgroup;

import kotlinx.coroutines.flow.Flow;

public interface SocialGroupRepository {
  /**
   * size is passed through as given; no range is enforced in this interface.
   */
  Flow fetchSocialGroupsInvitationsAvailable(int size);
}
