/*
 * Supplies RxJava schedulers for computation, I/O, new-thread and UI work.
 */
package com.lanvonor.domain.util;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
  Scheduler computation();

  Scheduler io();

  Scheduler newThread();

  Scheduler ui();
}
