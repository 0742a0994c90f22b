/*
 * Provides a UserMealPictureRepository built from an Android Context. get() resolves the Context
 * provider, and the static method passes the Context to DomainModule.INSTANCE, failing fast on a
 * null result.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.domain.meal.UserMealPictureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserMealPictureRepositoryFactory implements Factory<UserMealPictureRepository> {
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideUserMealPictureRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserMealPictureRepository get() {
    // The Context is looked up per call, so the factory keeps only the provider and no Context
    // between get() calls.
    return provideUserMealPictureRepository(contextProvider.get());
  }

  public static DomainModule_ProvideUserMealPictureRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideUserMealPictureRepositoryFactory(contextProvider);
  }

  public static UserMealPictureRepository provideUserMealPictureRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUserMealPictureRepository(context));
  }
}
