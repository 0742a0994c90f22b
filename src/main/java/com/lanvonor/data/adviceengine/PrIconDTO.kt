package com.lanvonor.data.adviceengine

/**
 * The PR icon on the left of a header. It carries no data.
 */
class PrIconDTO : LeftItemDTO()
