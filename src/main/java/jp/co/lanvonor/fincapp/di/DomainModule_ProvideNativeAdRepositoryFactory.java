/*
 * Builds a NativeAdRepository from five dependencies: an Android Context, an AdUnitRepository, a
 * RemoteMeDataStore, a UserTagsRemoteDataStore and a TargetTagsRemoteDataStore. get() pulls one
 * value from each provider in that order and passes them to
 * DomainModule.INSTANCE.provideNativeAdRepository, then rejects a null result. The constructor,
 * create and the static method all take their arguments in that same order.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import co.jp.lanvonor.domain.ads.NativeAdRepository;
import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository;

import com.lanvonor.data.me.RemoteMeDataStore;
import com.lanvonor.data.trial.TargetTagsRemoteDataStore;
import com.lanvonor.data.trial.UserTagsRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideNativeAdRepositoryFactory implements Factory<NativeAdRepository> {
  // Supplies the Android Context; which Context is bound depends on the component that builds this
  // factory.
  private final Provider<Context> contextProvider;

  private final Provider<AdUnitRepository> adUnitRepositoryProvider;

  private final Provider<RemoteMeDataStore> remoteMeDataStoreProvider;

  private final Provider<UserTagsRemoteDataStore> userTagsRemoteDataStoreProvider;

  // Last of the five dependencies; for each get() its provider is called after the other four.
  private final Provider<TargetTagsRemoteDataStore> targetTagsRemoteDataStoreProvider;

  public DomainModule_ProvideNativeAdRepositoryFactory(Provider<Context> contextProvider,
      Provider<AdUnitRepository> adUnitRepositoryProvider,
      Provider<RemoteMeDataStore> remoteMeDataStoreProvider,
      Provider<UserTagsRemoteDataStore> userTagsRemoteDataStoreProvider,
      Provider<TargetTagsRemoteDataStore> targetTagsRemoteDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.adUnitRepositoryProvider = adUnitRepositoryProvider;
    this.remoteMeDataStoreProvider = remoteMeDataStoreProvider;
    this.userTagsRemoteDataStoreProvider = userTagsRemoteDataStoreProvider;
    this.targetTagsRemoteDataStoreProvider = targetTagsRemoteDataStoreProvider;
  }

  @Override
  public NativeAdRepository get() {
    // Java evaluates these five arguments left to right, so the providers run in the order
    // context, ad unit, me, user tags, target tags on every call, and nothing is cached between
    // calls. If any provider throws, the later ones are not called and the module method never
    // runs.
    return provideNativeAdRepository(contextProvider.get(), adUnitRepositoryProvider.get(), remoteMeDataStoreProvider.get(), userTagsRemoteDataStoreProvider.get(), targetTagsRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideNativeAdRepositoryFactory create(
      Provider<Context> contextProvider, Provider<AdUnitRepository> adUnitRepositoryProvider,
      Provider<RemoteMeDataStore> remoteMeDataStoreProvider,
      Provider<UserTagsRemoteDataStore> userTagsRemoteDataStoreProvider,
      Provider<TargetTagsRemoteDataStore> targetTagsRemoteDataStoreProvider) {
    // The five providers must be passed in the constructor's order; because several share no
    // common type, swapping two of them would not compile, but reordering the Context and
    // repository parameters in the signature would.
    return new DomainModule_ProvideNativeAdRepositoryFactory(contextProvider, adUnitRepositoryProvider, remoteMeDataStoreProvider, userTagsRemoteDataStoreProvider, targetTagsRemoteDataStoreProvider);
  }

  public static NativeAdRepository provideNativeAdRepository(Context context,
      AdUnitRepository adUnitRepository, RemoteMeDataStore remoteMeDataStore,
      UserTagsRemoteDataStore userTagsRemoteDataStore,
      TargetTagsRemoteDataStore targetTagsRemoteDataStore) {
    // Entry point for callers already holding all five values; a null from the module method
    // raises NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNativeAdRepository(context, adUnitRepository, remoteMeDataStore, userTagsRemoteDataStore, targetTagsRemoteDataStore));
  }
}
