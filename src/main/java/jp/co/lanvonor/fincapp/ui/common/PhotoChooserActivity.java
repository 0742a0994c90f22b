/*
 * Shows a chooser with camera and photo options and returns the choice as the activity result: 2
 * for camera, 3 for photo and RESULT_CANCELED for cancel, finishing right after. The cancel button
 * and its divider become visible only when the launching intent asks for them. That flag is read
 * from the intent on first creation and from saved state afterwards, and both onSaveInstanceState
 * overloads write it back.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public final class PhotoChooserActivity extends FincTrackedActivity {
    private static final String HAS_CANCEL_BUTTON = "com.lanvonor.fincapp.has_cancel_button";

    TextView cancel;
    View divider;
    private boolean hasCancelButton;

    public static Intent createIntent(Context context, boolean hasCancelButton) {
        Intent intent = new Intent(context, PhotoChooserActivity.class);
        intent.putExtra(HAS_CANCEL_BUTTON, hasCancelButton);
        return intent;
    }

    void OnCameraSelected() {
        setResult(2);
        finish();
    }

    void OnPhotoSelected() {
        setResult(3);
        finish();
    }

    void OnCancelSelected() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_dialog);
        findViewById(R.id.camera).setOnClickListener(view -> OnCameraSelected());
        findViewById(R.id.photo).setOnClickListener(view -> OnPhotoSelected());
        divider = findViewById(R.id.divider);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> OnCancelSelected());
        // On recreation the intent extra is not consulted; the flag comes from the saved bundle
        // under the same key.
        hasCancelButton = savedInstanceState == null ? getIntent().getBooleanExtra(HAS_CANCEL_BUTTON, false) : savedInstanceState.getBoolean(HAS_CANCEL_BUTTON);
        if (hasCancelButton) {
            divider.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a cancel button, a touch that no child view consumes reaches this method and
        // cancels the chooser, so tapping outside the options dismisses it.
        if (!hasCancelButton) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putBoolean(HAS_CANCEL_BUTTON, hasCancelButton);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(HAS_CANCEL_BUTTON, hasCancelButton);
    }

    @Override
    public String getTrackingName() {
        return "PHOTO_CHOOSER";
    }

}
