/*
 * Full-screen pager over the image paths or URLs passed in its intent, with a share action in the
 * menu. createIntent packs the list and a start index; onCreate reads them back and hands the list
 * to ExpansionImageViewPagerAdapter. Sharing first checks the PICK_IMAGE permission. When it is
 * missing, the click only requests it, and the same save-and-share steps run later from
 * onRequestPermissionsResult once it is granted. Saving writes the current page's bitmap into
 * MediaStore and opens a share chooser on the returned string; a refusal shows one of two dialogs.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.utils.FincPermissionUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class ExpansionImageViewPagerActivity extends FincTrackedActivity {

    /**
     * True on Android 13 (API 33) and later, where the media permission strings replace the
     * gallery ones.
     */
    private static final boolean IS_TIRAMISU = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    /**
     * These three string ids are picked once, at class load, from IS_TIRAMISU, and are read only
     * by the dialog with the settings button.
     */
    private static final int permissionMedia = IS_TIRAMISU ?
            R.string.permission_media : R.string.permission_gallery;

    private static final int permissionMediaReason = IS_TIRAMISU ?
            R.string.permission_reason_media : R.string.permission_reason_gallery;

    private static final int permissionSettingMedia = IS_TIRAMISU ?
            R.string.permission_setting_media : R.string.permission_setting_gallery;

    /**
     * The raw list from the intent; the adapter casts each entry to String.
     */
    ArrayList images;
    ViewPager pager;
    ExpansionImageViewPagerAdapter adapter;

    /**
     * ArrayList is Serializable, so the list travels as a serializable extra and onCreate reads it
     * back with getSerializableExtra.
     */
    public static Intent createIntent(Context context, ArrayList images, int position) {
        Intent intent = new Intent(context, ExpansionImageViewPagerActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("position", position);
        return intent;
    }

    /**
     * Single-image shortcut: wraps the one URL in a list and starts at index 0.
     */
    public static Intent createIntent(Context context, String imageUrl) {
        ArrayList<String> images = new ArrayList<>();
        images.add(imageUrl);
        return createIntent(context, images, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_timeline_image_view_pager);

        pager = findViewById(R.id.image_view_pager);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
        }

        images = (ArrayList) getIntent().getSerializableExtra("images");
        // A missing position reads as -1; with that or a null list, no adapter is set, so adapter
        // stays null and the pager stays empty.
        int position = getIntent().getIntExtra("position", -1);

        if (images != null && position != -1) {
            adapter = new ExpansionImageViewPagerAdapter(this, images);
            pager.setAdapter(adapter);
            pager.setCurrentItem(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_share) {
            // Without the permission, this click only starts the request and returns true; the
            // share itself runs from onRequestPermissionsResult.
            if (!FincPermissionUtils.checkSelfPermissions(this, FincPermissionUtils.PermissionType.PICK_IMAGE)) {
                FincPermissionUtils.requestPermissions(this, FincPermissionUtils.PermissionType.PICK_IMAGE);
                return true;
            }

            Bitmap bitmap = adapter.getCurrentImageBitmap(pager.getCurrentItem());
            // insertImage returns the new image's content URI as a string, or null on failure; a
            // null or empty result skips sharing.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "image", null);
            if (!TextUtils.isEmpty(path)) {
                buildShareCompat(path);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any request code other than the PICK_IMAGE ordinal are ignored.
        if (requestCode != FincPermissionUtils.PermissionType.PICK_IMAGE.ordinal()) {
            return;
        }
        // Re-checks the grant instead of reading grantResults; when granted, it repeats the menu's
        // save-and-share steps on the page shown now.
        if (FincPermissionUtils.checkSelfPermissions(this, FincPermissionUtils.PermissionType.PICK_IMAGE)) {
            Bitmap bitmap = adapter.getCurrentImageBitmap(pager.getCurrentItem());
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "image", null);
            if (!TextUtils.isEmpty(path)) {
                buildShareCompat(path);
            }
        } else {
            showPermissionErrorDialog();
        }
    }

    private void showPermissionErrorDialog() {
        // A true answer gets a dialog with no buttons of its own, built from the gallery strings.
        // A false answer gets the API-dependent strings plus a positive button that starts the
        // intent from FincPermissionUtils.createIntent.
        boolean shouldShowRequestPermissionRationale = FincPermissionUtils
                .shouldShowRequestPermissionRationale(this, FincPermissionUtils.PermissionType.PICK_IMAGE.getPermissions());

        if (shouldShowRequestPermissionRationale) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.title_permission_template, getString(R.string.permission_gallery)))
                    .setMessage(getString(R.string.message_permission_template,
                            getString(R.string.permission_share),
                            getString(R.string.permission_reason_gallery),
                            getString(R.string.permission_gallery)))
                    .show();
        } else {
            // The settings template takes four arguments in order: the action, the reason, the
            // permission name and the settings text.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.title_permission_template, getString(permissionMedia)))
                    .setMessage(getString(
                            R.string.message_permission_template_with_setting_navigation,
                            getString(R.string.permission_share),
                            getString(permissionMediaReason),
                            getString(permissionMedia),
                            getString(permissionSettingMedia)))
                    .setPositiveButton(R.string.positive_message_location_denial_dialog, (dialog, which) -> {
                        startActivity(FincPermissionUtils.createIntent(ExpansionImageViewPagerActivity.this));
                    })
                    .setNegativeButton(R.string.negative_message_location_denial_dialog, null)
                    .show();

        }
    }

    /**
     * The path string, parsed as a Uri, becomes the chooser's single stream with type image/png.
     */
    private void buildShareCompat(String path) {
        Uri uri = Uri.parse(path);
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("image/png");
        builder.addStream(uri);
        builder.startChooser();
    }

    @Override
    public String getTrackingName() {
        // Screen name reported by FincTrackedActivity.
        return "EXPANSION_IMAGE_VIEW";
    }

}
