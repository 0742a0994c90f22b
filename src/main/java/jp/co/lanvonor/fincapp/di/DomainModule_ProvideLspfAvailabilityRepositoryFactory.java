/*
 * Turns a LspfConnectCheckDataStore into a LspfAvailabilityRepository through the static helper.
 * The helper passes the store to DomainModule.INSTANCE and throws a NullPointerException if the
 * module returns null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.nec.lspfsvc.LspfConnectCheckDataStore;
import com.lanvonor.domain.nec.LspfAvailabilityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DomainModule_ProvideLspfAvailabilityRepositoryFactory implements Factory<LspfAvailabilityRepository> {
  public static LspfAvailabilityRepository provideLspfAvailabilityRepository(
      LspfConnectCheckDataStore LspfConnectCheckDataStore) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideLspfAvailabilityRepository(LspfConnectCheckDataStore));
  }
}
