/*
 * Sets the activity's authDataStore field to the given AuthDataStore and does nothing more.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc;

import co.jp.lanvonor.data.oauth.AuthDataStore;

public abstract class NecLspfSvcActivity_MembersInjector {
  public static void injectAuthDataStore(NecLspfSvcActivity instance,
      AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }
}
