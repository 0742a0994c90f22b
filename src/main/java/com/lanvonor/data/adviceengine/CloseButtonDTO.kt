package com.lanvonor.data.adviceengine

/**
 * The close button on the right of a header. It carries no data.
 */
class CloseButtonDTO : RightItemDTO()
