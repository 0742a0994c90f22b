/*
 * Dagger factory for the sleep data source store, which needs no dependencies. One shared factory
 * instance is kept in a holder class, while each get builds a new store.
 */
package com.lanvonor.data.sleep;

import dagger.internal.Factory;

public final class SleepDataSourceDataStore_Factory implements Factory<SleepDataSourceDataStore> {
   public SleepDataSourceDataStore get() {
      return newInstance();
   }

   public static SleepDataSourceDataStore_Factory create() {
      return SleepDataSourceDataStore_Factory.InstanceHolder.INSTANCE;
   }

   public static SleepDataSourceDataStore newInstance() {
      return new SleepDataSourceDataStore();
   }

   private static final class InstanceHolder {
      /**
       * The holder class is only loaded on first access, so the singleton is created when create
       * is first called.
       */
      private static final SleepDataSourceDataStore_Factory INSTANCE = new SleepDataSourceDataStore_Factory();
   }
}
