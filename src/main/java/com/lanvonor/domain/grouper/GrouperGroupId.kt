/*
 * Sealed root of group ids, so each id is also a GrouperGroupUniqueIdentifier.
 */
package com.lanvonor.domain.grouper

sealed class GrouperGroupId : GrouperGroupUniqueIdentifier()
