/*
 * Single shared CloseAppRatingAction; the private constructor passes null to the parent.
 */
package jp.co.lanvonor.fincapp.ui.appnps;

public final class SendRefused extends CloseAppRatingAction {

    public static final SendRefused INSTANCE = new SendRefused();

    private SendRefused() {
        super(null);
    }
}
