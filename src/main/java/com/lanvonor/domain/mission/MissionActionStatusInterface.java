/*
 * Marker interface with no methods; MissionActionStatus is its one shown implementation.
 */
package com.lanvonor.domain.mission;

public interface MissionActionStatusInterface {
}
