/*
 * Shows the guest permission layout and nothing else; it binds no views and reads no extras.
 */
package com.cydavex.ipc.sharedev;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cydavex.wifi.R;

public class GuestPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_permission);
    }
}
