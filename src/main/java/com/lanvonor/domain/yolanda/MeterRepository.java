/*
 * Streams meter status on connect, starts and stops scanning, disconnects, posts composition data,
 * and looks up a device id that may be absent, returned as a Maybe.
 */
package com.lanvonor.domain.yolanda;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface MeterRepository {
  Flowable<MeterStatus> connect();

  Completable disconnect();

  Single<String> startScan();

  Completable stopScan();

  Completable postCompositionData(MeterCompositionData composition);

  Maybe<String> findDeviceId();
}
