/*
 * Drives StepSensorFacade through a Robolectric application context. Sensor running totals go in
 * through saveTotalSteps, and saveNow stores them. The tests then read back today's sum, the
 * hourly chunks, and the chunks still waiting to be posted. Each assertion's number depends on the
 * totals fed earlier in the same test method.
 */
package jp.co.lanvonor.sensors.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.List;

import jp.co.lanvonor.sensors.steps.model.ChunkStepCount;
import jp.co.lanvonor.sensors.steps.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Steps are counted from the sensor's running total, per hour, and merged with the server's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StepSensorFacadeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countsTheIncreaseOfTheRunningTotalAndSurvivesAReboot() {
        // The first total is only the baseline.
        assertTrue(StepSensorFacade.saveTotalSteps(1000));
        StepSensorFacade.saveNow(context);
        assertEquals(0, StepSensorFacade.getTodaySteps(context));

        assertTrue(StepSensorFacade.saveTotalSteps(1250));
        // Giving the same total a second time is reported as no change, so the call returns false.
        assertFalse(StepSensorFacade.saveTotalSteps(1250));
        StepSensorFacade.saveNow(context);
        // The new total of 1250 minus the 1000 baseline gives 250 steps.
        assertEquals(250, StepSensorFacade.getTodaySteps(context));

        // After a reboot the sensor counts from 0 again: its whole total is new.
        StepSensorFacade.saveTotalSteps(40);
        StepSensorFacade.saveNow(context);
        // The total 40 is below the last total of 1250, so all 40 steps count as new: 250 + 40 =
        // 290.
        assertEquals(290, StepSensorFacade.getTodaySteps(context));
        // All of these steps are expected to fall into a single hourly chunk of today.
        assertEquals(1, StepSensorFacade.getChunkStepsSince(context, DateUtils.INSTANCE.getStartOfToday()).size());
    }

    @Test
    public void serverStepsAreMergedAndOnlyUnsentStepsRemainToPost() {
        // This is the start of the current hour, so the server chunk and the local steps that
        // follow share one chunk.
        long hour = DateUtils.INSTANCE.getStartOfHour(System.currentTimeMillis());
        StepSensorFacade.increaseByServerChunkStepCounts(
                context, Collections.singletonList(new ChunkStepCount(hour, 500)));
        assertEquals(500, StepSensorFacade.getTodaySteps(context));
        // Steps merged from the server count as already recorded, so none are left to post.
        assertTrue(StepSensorFacade.getNotRecordedChunkStepCounts(context).isEmpty());

        StepSensorFacade.saveTotalSteps(7000);
        StepSensorFacade.saveNow(context);
        // The first total of 7000 adds nothing, as the assertions below expect, and 7030 adds 30
        // to the server's 500 in this hour.
        StepSensorFacade.saveTotalSteps(7030);
        StepSensorFacade.saveNow(context);
        List<ChunkStepCount> unsent = StepSensorFacade.getNotRecordedChunkStepCounts(context);
        assertEquals(1, unsent.size());
        // The unsent chunk carries the hour's whole count, 500 + 30, not only the 30 local steps.
        assertEquals(530, unsent.get(0).getSteps());

        // A smaller server count does not lower the local one.
        StepSensorFacade.increaseByServerChunkStepCounts(
                context, Collections.singletonList(new ChunkStepCount(hour, 100)));
        assertEquals(530, StepSensorFacade.getTodaySteps(context));
    }
}
