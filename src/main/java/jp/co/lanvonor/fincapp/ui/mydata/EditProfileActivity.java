/*
 * Screen that hosts the profile-editing fragment and tracks whether a cooperating external app has
 * been started from it. onCreate puts EditProfileFragment into the content view and registers the
 * activity as the fragment's callback. onCooperationAppStarted and onCooperationAppCompleted set
 * and clear the flag that isCooperationAppStarted reports.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.PhotoPickUpFragment;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;

public class EditProfileActivity extends FincTrackedActivity implements CooperationAppStartInterface {
    private boolean isCooperationAppStarted;

    public EditProfileActivity() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    public static Intent createIntent(Context context, boolean isBackButtonEnable) {
        Intent ret = new Intent(context, EditProfileActivity.class);
        // The extra is written only here; the one-argument createIntent leaves it absent.
        ret.putExtra("extra.backbutton", isBackButtonEnable);
        return ret;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoPickUpFragment fragment = EditProfileFragment.newInstance();
        // Registered before the transaction is committed, so the fragment already holds its
        // callback once it is attached.
        fragment.setCooperationAppStartInterface(this);
        this.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen, and the event still passes on to the superclass
            // afterwards.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public String getTrackingName() {
        return "EDIT_PROFILE";
    }

    public boolean isCooperationAppStarted() {
        return this.isCooperationAppStarted;
    }

    public void onCooperationAppCompleted() {
        this.isCooperationAppStarted = false;
    }

    public void onCooperationAppStarted() {
        this.isCooperationAppStarted = true;
    }
}
