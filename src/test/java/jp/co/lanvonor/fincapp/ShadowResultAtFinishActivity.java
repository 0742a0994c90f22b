// Robolectric host part: on Android an activity's result goes to its caller when finish() is first
// called, and a setResult after that is not delivered (a second finish is a duplicate request).
// Robolectric keeps the last setResult; this keeps the one in force at finish(). Registered in robolectric.properties.
package jp.co.lanvonor.fincapp;

import android.app.Activity;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowResultAtFinishActivity extends ShadowActivity {

    @Implementation
    @Override
    protected void setResult(int resultCode) {
        if (!isFinishing()) super.setResult(resultCode);
    }

    @Implementation
    @Override
    protected void setResult(int resultCode, Intent data) {
        if (!isFinishing()) super.setResult(resultCode, data);
    }
}
