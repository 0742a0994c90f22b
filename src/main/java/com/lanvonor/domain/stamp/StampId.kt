package com.lanvonor.domain.stamp

/**
 * A stamp's id, as StampRepository takes them.
 */
typealias StampId = Int
