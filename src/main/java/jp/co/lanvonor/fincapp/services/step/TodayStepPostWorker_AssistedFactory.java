/*
 * Creates a TodayStepPostWorker from the Context and WorkerParameters handed to
 * ChildWorkerFactory.create, and uses no other inputs.
 */
package jp.co.lanvonor.fincapp.services.step;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import jp.co.lanvonor.fincapp.ChildWorkerFactory;

public final class TodayStepPostWorker_AssistedFactory implements ChildWorkerFactory {

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    return new TodayStepPostWorker(context, params);
  }
}
