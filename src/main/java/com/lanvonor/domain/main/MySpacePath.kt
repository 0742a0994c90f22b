/*
 * A single shared Path object, built with null as its argument.
 */
package com.lanvonor.domain.main

import com.lanvonor.domain.common.Path

object MySpacePath : Path(null)
