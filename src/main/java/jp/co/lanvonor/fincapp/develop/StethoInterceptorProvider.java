/*
 * Creates one StethoInterceptor on the first call and returns that same instance afterwards; get
 * is synchronized so two concurrent first calls cannot create two.
 */
package jp.co.lanvonor.fincapp.develop;

import com.facebook.stetho.okhttp3.StethoInterceptor;

/**
 * APIログの取得
 * Stethoを利用しています
 */
public abstract class StethoInterceptorProvider {
  private static StethoInterceptor stethoInterceptor;

  public static synchronized StethoInterceptor get() {
    if (stethoInterceptor != null) {
      return stethoInterceptor;
    }
    return stethoInterceptor = new StethoInterceptor();
  }
}
