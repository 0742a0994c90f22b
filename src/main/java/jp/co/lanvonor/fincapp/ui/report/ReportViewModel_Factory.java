/*
 * Supplies a new report view model on every get call. The create method returns one shared
 * factory, built by the nested holder class on first use.
 */
package jp.co.lanvonor.fincapp.ui.report;

import dagger.internal.Factory;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  @Override
  public ReportViewModel get() {
    return newInstance();
  }

  public static ReportViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportViewModel newInstance() {
    return new ReportViewModel();
  }

  private static final class InstanceHolder {
    private static final ReportViewModel_Factory INSTANCE = new ReportViewModel_Factory();
  }
}
