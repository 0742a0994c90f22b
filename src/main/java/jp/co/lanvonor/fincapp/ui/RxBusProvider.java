/*
 * Holds one RxBus, created at class load, and returns that same instance from every getInstance
 * call.
 */
package jp.co.lanvonor.fincapp.ui;

public abstract class RxBusProvider {

  private static final RxBus BUS = new RxBus();

  public static RxBus getInstance() {
    return BUS;
  }
}
