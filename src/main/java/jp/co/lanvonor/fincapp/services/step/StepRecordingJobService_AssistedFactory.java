/*
 * Builds a StepRecordingJobService worker straight from the Context and WorkerParameters given to
 * ChildWorkerFactory.create, with nothing else injected.
 */
package jp.co.lanvonor.fincapp.services.step;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import jp.co.lanvonor.fincapp.ChildWorkerFactory;

public final class StepRecordingJobService_AssistedFactory implements ChildWorkerFactory {

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    return new StepRecordingJobService(context, params);
  }
}
