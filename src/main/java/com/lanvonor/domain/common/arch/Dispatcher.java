/*
 * Contract for dispatching actions and exposing them as a Publisher stream.
 */
package com.lanvonor.domain.common.arch;

import org.reactivestreams.Publisher;

public interface Dispatcher<Action> {
  public void dispatch(Action action);
  public Publisher<Action> getProcess();
}
