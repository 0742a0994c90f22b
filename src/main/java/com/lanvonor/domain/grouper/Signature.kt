/*
 * Wraps a signature string as a group identifier separate from numeric ids.
 */
package com.lanvonor.domain.grouper

data class Signature(val signature: String) : GrouperGroupUniqueIdentifier()
