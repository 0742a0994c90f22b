/*
 * Supplies a DataLinkageDataSourceSelectionStatusRepository built by DomainModule.INSTANCE from an
 * Android Context, not from a remote data store like most repositories here. get() resolves the
 * Context provider each time, and the static provide method rejects a null result with a
 * NullPointerException.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.domain.step.DataLinkageDataSourceSelectionStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDataLinkageDataSourceSelectionStatusRepositoryFactory implements Factory<DataLinkageDataSourceSelectionStatusRepository> {
  /**
   * Holds the Context provider; which Context is supplied is decided by whatever is bound to it,
   * not by this factory.
   */
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideDataLinkageDataSourceSelectionStatusRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataLinkageDataSourceSelectionStatusRepository get() {
    // The module method is called again on every get().
    return provideDataLinkageDataSourceSelectionStatusRepository(contextProvider.get());
  }

  public static DomainModule_ProvideDataLinkageDataSourceSelectionStatusRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideDataLinkageDataSourceSelectionStatusRepositoryFactory(contextProvider);
  }

  public static DataLinkageDataSourceSelectionStatusRepository provideDataLinkageDataSourceSelectionStatusRepository(
      Context context) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDataLinkageDataSourceSelectionStatusRepository(context));
  }
}
