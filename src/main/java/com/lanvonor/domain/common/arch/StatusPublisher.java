/*
 * Contract exposing a Resource stream of value or error status, plus dispatch and dispose calls.
 */
package com.lanvonor.domain.common.arch;

import org.reactivestreams.Publisher;

public interface StatusPublisher<Value, Action, Error extends Throwable> {
  public Publisher<Resource<Value, Error>> getStatus();
  public void dispose();
  public void dispatch(Action action);
}
