/*
 * Shows one tapped push notification on a page whose layout comes from getContentView and whose
 * views are filled in initComponent, in that order. The push text goes under the app name and the
 * extras go below it, as one "key: value" line per field or as the raw text when the extras are
 * not JSON.
 */
package com.cydavex.jpush;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened when the user taps a push notification. MyReceiver forwards the whole push bundle, and
 * this page shows its text and extra fields under the app's name.
 */
public class NoticeActivity extends BaseAlarmActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initComponent() {
        TextView tvTopBar = findViewById(R.id.tv_top_bar);
        tvTopBar.setText(R.string.notice_title);
        findViewById(R.id.iv_top_back).setOnClickListener(view -> finish());
        TextView tvNoticeTitle = findViewById(R.id.tv_notice_title);
        TextView tvNoticeMessage = findViewById(R.id.tv_notice_message);
        TextView tvNoticeExtras = findViewById(R.id.tv_notice_extras);

        // The notifications carry no title of their own, so they show under the app's name.
        tvNoticeTitle.setText(R.string.app_name);

        // Without extras the message and extras views keep whatever the layout gives them.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        tvNoticeMessage.setText(bundle.getString(JPushInterface.EXTRA_ALERT));
        tvNoticeExtras.setText(extrasText(bundle.getString(JPushInterface.EXTRA_EXTRA)));
    }

    /**
     * One "key: value" line per field of the extras JSON; text that is not JSON is shown as it is.
     */
    private String extrasText(String extras) {
        // Both null and "" give an empty extras view instead of a JSON parse error.
        if (TextUtils.isEmpty(extras)) {
            return "";
        }
        try {
            // Text that is not a JSON object, such as "[1]" or plain words, throws JSONException
            // and is shown unchanged.
            JSONObject json = new JSONObject(extras);
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                // optString turns numbers and nested objects into text, so {"a":1,"b":"x"} gives
                // "a: 1\nb: x"; the key order is whatever JSONObject iterates.
                sb.append(key).append(": ").append(json.optString(key)).append("\n");
            }
            // The trim drops the newline after the last line.
            return sb.toString().trim();
        } catch (JSONException e) {
            return extras;
        }
    }
}
