/*
 * Sets up SMS screens: onCreate sets the layout and binds views, makes this activity
 * MessageCenter's context and wires the back button. It then calls initComponentBefore,
 * initComponent and initComponentAfter in that order. Every layout used here needs a view with the
 * id iv_top_back.
 */
package com.cydavex.wifi.base;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cydavex.utils.MessageCenter;
import com.cydavex.wifi.R;

public abstract class BaseSmsActivity extends BaseActivity {
    protected FragmentManager fm;
    private ImageView iv_back;

    protected abstract int getContentView();

    protected abstract void initComponent();

    protected void initComponentBefore(){

    }

    protected void initComponentAfter(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        // Each SMS screen that opens replaces the shared MessageCenter context with itself.
        MessageCenter.getInstance().context = this;
        iv_back=(ImageView)findViewById(R.id.iv_top_back);
        iv_back.setOnClickListener(view -> finish());
        fm = getSupportFragmentManager();
        initComponentBefore();
        initComponent();
        initComponentAfter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
