/*
 * Builds a ListenableWorker for WorkManager from the application context and the worker
 * parameters.
 */
package jp.co.lanvonor.fincapp;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface ChildWorkerFactory {
    ListenableWorker create(Context appContext, WorkerParameters params);
}
