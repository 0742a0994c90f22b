/*
 * Declares an empty marker interface with no methods, which any class can implement.
 */
package com.lanvonor.data.onboarding.renewal.scenario.block;

public interface TutorialScenarioBlockDto {
}
