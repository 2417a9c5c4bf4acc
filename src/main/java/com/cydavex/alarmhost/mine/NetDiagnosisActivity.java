/*
 * Network diagnosis page. startDiagnosis runs once when the page opens and again each time the
 * start button is tapped. It first asks ConnectivityManager whether there is an active, connected
 * network and stops there if there is none. Otherwise it sends one unauthenticated request to the
 * device list address and shows the server as reachable or failed, depending on which callback
 * runs.
 */
package com.cydavex.alarmhost.mine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.HashMap;

/**
 * Network diagnosis: shows whether the phone has a network connection and whether the alarm
 * cloud server answers a request.
 */
public class NetDiagnosisActivity extends BaseAlarmActivity {

    TextView tvNetDiagnosisNetwork;
    TextView tvNetDiagnosisServer;

    @Override
    protected int getContentView() {
        return R.layout.activity_net_diagnosis;
    }

    @Override
    protected void initComponent() {
        TextView tvTopBar = findViewById(R.id.tv_top_bar);
        tvTopBar.setText(R.string.net_diagnosis_title);
        findViewById(R.id.iv_top_back).setOnClickListener(view -> finish());
        tvNetDiagnosisNetwork = findViewById(R.id.tv_net_diagnosis_network);
        tvNetDiagnosisServer = findViewById(R.id.tv_net_diagnosis_server);
        // Each tap starts a new check; if checks overlap, the last callback to finish sets the
        // server text.
        findViewById(R.id.tv_net_diagnosis_start).setOnClickListener(view -> startDiagnosis());
        startDiagnosis();
    }

    private void startDiagnosis() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no default network, which the check below treats the same as
        // not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Without a network the server is marked failed at once and no request is sent.
        if (networkInfo == null || !networkInfo.isConnected()) {
            tvNetDiagnosisNetwork.setText(R.string.net_diagnosis_no_network);
            tvNetDiagnosisServer.setText(R.string.net_diagnosis_server_fail);
            return;
        }
        // The network type name is put into the text, e.g. "WIFI" or "MOBILE".
        tvNetDiagnosisNetwork.setText(getString(R.string.net_diagnosis_network_ok, networkInfo.getTypeName()));
        // Shown until one of the callbacks below replaces it.
        tvNetDiagnosisServer.setText(R.string.net_diagnosis_server_checking);
        // Any reply from the host counts as reachable, whatever its status, so no token is sent.
        OkUtil.postRequestLogin(ResouceConstants.getDevList(), mContext, new HashMap<>(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any successful response counts; the body is not read.
                tvNetDiagnosisServer.setText(R.string.net_diagnosis_server_ok);
            }

            @Override
            public void onError(Response<String> response) {
                // Calls super first, then marks the server as failed.
                super.onError(response);
                tvNetDiagnosisServer.setText(R.string.net_diagnosis_server_fail);
            }
        });
    }
}
