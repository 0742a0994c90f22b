/*
 * Provides FincMissionProgramApiService by taking a Context from the injected provider and calling
 * the module's provideMissionProgramService on INSTANCE. checkNotNullFromProvides guards against a
 * null return. The static method gives code that already has a Context the same result without a
 * Provider.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.program.FincMissionProgramApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideMissionProgramServiceFactory
    implements Factory<FincMissionProgramApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideMissionProgramServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincMissionProgramApiService get() {
    // Not cached; each call consults the Context provider and the module again.
    return provideMissionProgramService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideMissionProgramServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideMissionProgramServiceFactory(contextProvider);
  }

  public static FincMissionProgramApiService provideMissionProgramService(Context context) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideMissionProgramService(context));
  }
}
