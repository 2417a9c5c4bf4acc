/*
 * Permission page. The rows are three parallel arrays (view id, permission group, label), so index
 * i describes one row in all three. A tap requests that row's group under one request code, and
 * each result redraws every row from the permissions actually granted. The help row only opens
 * PermissionHelpAC.
 */
package com.cydavex.alarmhost.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.cydavex.alarmhost.mine.permission.PermissionHelpAC;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

/**
 * Lists the runtime permissions the app asks for with their granted state. Tapping a row asks for
 * that permission; the last row opens the permission help page.
 */
public class SysPermissionSetAC extends BaseAlarmActivity {

    /**
     * One code for every row, since the result only triggers a redraw of all rows and never needs
     * to know which row asked.
     */
    private static final int REQUEST_PERMISSION = 901;

    /**
     * Rows in order, each with the permissions it asks for together and its label.
     */
    private final int[] rowIds = {R.id.tv_permission_storage, R.id.tv_permission_location, R.id.tv_permission_camera, R.id.tv_permission_microphone};
    /**
     * Must keep the same length and order as rowIds and rowNames; the storage row asks for both
     * permissions in one request.
     */
    private final String[][] rowPermissions = {
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
            {Manifest.permission.ACCESS_FINE_LOCATION},
            {Manifest.permission.CAMERA},
            {Manifest.permission.RECORD_AUDIO}};
    private final int[] rowNames = {R.string.permission_storage, R.string.permission_location, R.string.permission_camera, R.string.permission_microphone};

    @Override
    protected int getContentView() {
        return R.layout.activity_sys_permission_set;
    }

    @Override
    protected void initComponent() {
        TextView tvTopBar = findViewById(R.id.tv_top_bar);
        tvTopBar.setText(R.string.permission_manage);
        findViewById(R.id.iv_top_back).setOnClickListener(view -> finish());
        for (int i = 0; i < rowIds.length; i++) {
            // A final copy per pass, so each row's listener requests its own group.
            final String[] permissions = rowPermissions[i];
            // Permissions that are already granted, or that can no longer be asked for, come back
            // in onRequestPermissionsResult without a dialog, and the rows are still redrawn.
            findViewById(rowIds[i]).setOnClickListener(view ->
                    ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_PERMISSION));
        }
        findViewById(R.id.tv_permission_help).setOnClickListener(view -> startActivity(new Intent(mContext, PermissionHelpAC.class)));
        showStates();
    }

    private void showStates() {
        for (int i = 0; i < rowIds.length; i++) {
            // A row shows granted only when every permission in its group is granted; storage with
            // write granted and read denied shows not granted.
            boolean granted = true;
            for (String permission : rowPermissions[i]) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            TextView row = findViewById(rowIds[i]);
            // Row text is label, colon, state, e.g. the camera label followed by the granted text.
            row.setText(getString(rowNames[i]) + ": " + getString(granted ? R.string.permission_granted : R.string.permission_not_granted));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rows are redrawn only at init and after a request result, so a change made in the system
        // settings shows after the page is opened again.
        if (requestCode == REQUEST_PERMISSION) {
            showStates();
        }
    }
}
