/*
 * Callback that receives SnsSharedData when a share to a social network is requested.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail;

import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData;

public interface SnsShareInterface {

    void onSnsShare(SnsSharedData snsSharedData);
}
