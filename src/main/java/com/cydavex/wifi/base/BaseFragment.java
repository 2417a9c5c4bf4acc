/*
 * Inflates getContentView without attaching it to the container, creates a ProgressUtils dialog in
 * the custom_dialog2 style for subclasses, and passes the inflated root to initView before
 * returning it.
 */
package com.cydavex.wifi.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydavex.utils.widget.ProgressUtils;
import com.cydavex.wifi.R;

public abstract class BaseFragment extends Fragment {
    protected View mView;
    protected ProgressUtils progressDialog;

    boolean isregister = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressDialog = new ProgressUtils(getActivity(), R.style.custom_dialog2);
        mView = inflater.inflate(getContentView(), container, false);
        initView(mView);

        return mView;
    }

    protected abstract int getContentView();

    protected abstract void initView(View view);
}
