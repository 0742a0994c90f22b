/*
 * Empty final class that implements the marker interface MissionActionStatusInterface.
 */
package com.lanvonor.domain.mission;

public final class MissionActionStatus implements MissionActionStatusInterface {
}
