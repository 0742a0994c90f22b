/*
 * Turns a GrouperGroupRemoteDataStore into a GrouperGroupRepository, the type that the
 * GroupEntryUseCase and GroupJoinUseCase factories here take as input. get() takes the data store
 * from its provider, and the static method has DomainModule.INSTANCE build the repository, failing
 * with NullPointerException if none is returned.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.grouper.GrouperGroupRemoteDataStore;
import com.lanvonor.domain.grouper.GrouperGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGrouperGroupRepositoryFactory implements Factory<GrouperGroupRepository> {
  private final Provider<GrouperGroupRemoteDataStore> grouperGroupRemoteDataStoreProvider;

  public DomainModule_ProvideGrouperGroupRepositoryFactory(
      Provider<GrouperGroupRemoteDataStore> grouperGroupRemoteDataStoreProvider) {
    this.grouperGroupRemoteDataStoreProvider = grouperGroupRemoteDataStoreProvider;
  }

  @Override
  public GrouperGroupRepository get() {
    // A new data store is requested from the provider on every get(), since this factory holds no
    // instance of its own.
    return provideGrouperGroupRepository(grouperGroupRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideGrouperGroupRepositoryFactory create(
      Provider<GrouperGroupRemoteDataStore> grouperGroupRemoteDataStoreProvider) {
    return new DomainModule_ProvideGrouperGroupRepositoryFactory(grouperGroupRemoteDataStoreProvider);
  }

  public static GrouperGroupRepository provideGrouperGroupRepository(
      GrouperGroupRemoteDataStore grouperGroupRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGrouperGroupRepository(grouperGroupRemoteDataStore));
  }
}
