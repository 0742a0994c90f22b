/*
 * A GroupActionStatus that holds only its action and no further data.
 */
package com.lanvonor.domain.mission

class GroupUnknownActionStatus(
        override val action: GroupAction
) : GroupActionStatus() {
}
