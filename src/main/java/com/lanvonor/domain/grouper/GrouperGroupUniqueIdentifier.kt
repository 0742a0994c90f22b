/*
 * Serializable sealed root that group ids and Signature both extend.
 */
package com.lanvonor.domain.grouper

import java.io.Serializable

sealed class GrouperGroupUniqueIdentifier : Serializable
