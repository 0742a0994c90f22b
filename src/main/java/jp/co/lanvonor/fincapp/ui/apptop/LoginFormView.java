/*
 * Callbacks the login view model uses to drive the screen: progress overlay, result dialogs, login
 * button state, password reset, navigation to the main screen, context access and device
 * registration.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import android.content.Context;

import com.lanvonor.domain.aichat.AiChatScene;
import com.lanvonor.domain.common.model.FincHttpError;

public interface LoginFormView {
    void showLoading();

    void hideLoading();

    void showDialogAlertFailLogin();

    void showDialogAlertAuthEmailSent();

    void onButtonValidated(boolean isValidated);

    void renderResetPassword();

    void viewMainScreen();
    void viewMainScreen(AiChatScene scene);


    void onFailLogin(FincHttpError error);

    Context context();

    void sendUsingDevice();


}
