/*
 * Builds StepsAndCalorieConsumptionUseCase objects for the Dagger graph from nine dependency
 * providers. These cover scheduling, step counts from several repositories, physical measurements,
 * personal data, meals, calorie-consuming activities and step posting. The factory only stores the
 * providers. Each get() call pulls one value from every provider and hands them to newInstance,
 * which invokes the use case constructor. create and the public constructor are interchangeable
 * ways to build the factory, and newInstance serves callers that already hold resolved
 * dependencies.
 */
package com.lanvonor.domain.stepsandcalorie;

import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRepository;
import com.lanvonor.domain.meal.UserMealRepository;
import com.lanvonor.domain.personaldata.PersonalDataRepository;
import com.lanvonor.domain.physicalmeasurement.UserPhysicalMeasurementRepository;
import com.lanvonor.domain.step.GoogleFitStepPostRepository;
import com.lanvonor.domain.step.GoogleFitStepRepository;
import com.lanvonor.domain.step.SensorStepsRepository;
import com.lanvonor.domain.step.StepsRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type and Kotlin-internal warnings for the whole class; it has no effect
 * on behavior at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StepsAndCalorieConsumptionUseCase_Factory implements Factory<StepsAndCalorieConsumptionUseCase> {
  // Providers are held unresolved so that no dependency is created or looked up until get() runs.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<StepsRepository> stepsRepositoryProvider;

  private final Provider<SensorStepsRepository> sensorStepsRepositoryProvider;

  private final Provider<UserPhysicalMeasurementRepository> userPhysicalMeasurementRepositoryProvider;

  private final Provider<PersonalDataRepository> personalDataRepositoryProvider;

  private final Provider<UserMealRepository> userMealRepositoryProvider;

  private final Provider<UserCalorieConsumingActivityRepository> userCalorieConsumingActivityRepositoryProvider;

  // Supplies the GoogleFitStepRepository even though the field name omits that prefix; it feeds
  // the eighth constructor argument.
  private final Provider<GoogleFitStepRepository> stepRepositoryProvider;

  private final Provider<GoogleFitStepPostRepository> googleFitStepPostRepositoryProvider;

  public StepsAndCalorieConsumptionUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<StepsRepository> stepsRepositoryProvider,
      Provider<SensorStepsRepository> sensorStepsRepositoryProvider,
      Provider<UserPhysicalMeasurementRepository> userPhysicalMeasurementRepositoryProvider,
      Provider<PersonalDataRepository> personalDataRepositoryProvider,
      Provider<UserMealRepository> userMealRepositoryProvider,
      Provider<UserCalorieConsumingActivityRepository> userCalorieConsumingActivityRepositoryProvider,
      Provider<GoogleFitStepRepository> stepRepositoryProvider,
      Provider<GoogleFitStepPostRepository> googleFitStepPostRepositoryProvider) {
    // The constructor only copies references and calls no provider, so building the factory does
    // not depend on any dependency being ready. Null providers are not rejected here and would
    // only fail with a NullPointerException once get() dereferences them.
    this.schedulerProvider = schedulerProvider;
    this.stepsRepositoryProvider = stepsRepositoryProvider;
    this.sensorStepsRepositoryProvider = sensorStepsRepositoryProvider;
    this.userPhysicalMeasurementRepositoryProvider = userPhysicalMeasurementRepositoryProvider;
    this.personalDataRepositoryProvider = personalDataRepositoryProvider;
    this.userMealRepositoryProvider = userMealRepositoryProvider;
    this.userCalorieConsumingActivityRepositoryProvider = userCalorieConsumingActivityRepositoryProvider;
    this.stepRepositoryProvider = stepRepositoryProvider;
    this.googleFitStepPostRepositoryProvider = googleFitStepPostRepositoryProvider;
  }

  @Override
  public StepsAndCalorieConsumptionUseCase get() {
    // Calls every provider once per invocation, left to right in this argument order, and each
    // get() builds a new use case object. All nine parameter types differ, so reordering these
    // arguments would fail to compile rather than miswire.
    return newInstance(schedulerProvider.get(), stepsRepositoryProvider.get(), sensorStepsRepositoryProvider.get(), userPhysicalMeasurementRepositoryProvider.get(), personalDataRepositoryProvider.get(), userMealRepositoryProvider.get(), userCalorieConsumingActivityRepositoryProvider.get(), stepRepositoryProvider.get(), googleFitStepPostRepositoryProvider.get());
  }

  // Static counterpart of the constructor, taking the same nine providers in the same order.
  public static StepsAndCalorieConsumptionUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<StepsRepository> stepsRepositoryProvider,
      Provider<SensorStepsRepository> sensorStepsRepositoryProvider,
      Provider<UserPhysicalMeasurementRepository> userPhysicalMeasurementRepositoryProvider,
      Provider<PersonalDataRepository> personalDataRepositoryProvider,
      Provider<UserMealRepository> userMealRepositoryProvider,
      Provider<UserCalorieConsumingActivityRepository> userCalorieConsumingActivityRepositoryProvider,
      Provider<GoogleFitStepRepository> stepRepositoryProvider,
      Provider<GoogleFitStepPostRepository> googleFitStepPostRepositoryProvider) {
    return new StepsAndCalorieConsumptionUseCase_Factory(schedulerProvider, stepsRepositoryProvider, sensorStepsRepositoryProvider, userPhysicalMeasurementRepositoryProvider, personalDataRepositoryProvider, userMealRepositoryProvider, userCalorieConsumingActivityRepositoryProvider, stepRepositoryProvider, googleFitStepPostRepositoryProvider);
  }

  public static StepsAndCalorieConsumptionUseCase newInstance(SchedulerProvider schedulerProvider,
      StepsRepository stepsRepository, SensorStepsRepository sensorStepsRepository,
      UserPhysicalMeasurementRepository userPhysicalMeasurementRepository,
      PersonalDataRepository personalDataRepository, UserMealRepository userMealRepository,
      UserCalorieConsumingActivityRepository userCalorieConsumingActivityRepository,
      GoogleFitStepRepository googleFitStepRepository,
      GoogleFitStepPostRepository googleFitStepPostRepository) {
    // Passes the already resolved dependencies straight to the use case constructor, with no
    // checks and no caching.
    return new StepsAndCalorieConsumptionUseCase(schedulerProvider, stepsRepository, sensorStepsRepository, userPhysicalMeasurementRepository, personalDataRepository, userMealRepository, userCalorieConsumingActivityRepository, googleFitStepRepository, googleFitStepPostRepository);
  }
}
