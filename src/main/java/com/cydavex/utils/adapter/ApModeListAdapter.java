/*
 * Shows Wi-Fi scan results as a list with one extra row always appended at the end. Each
 * scan-result row shows the SSID with a fixed device icon. Clicking one passes the trimmed SSID
 * and everything after its first six characters to the listener. The trailing row is an underlined
 * prompt that opens a dialog. updateData swaps in a new result list and asks the list to redraw.
 */
package com.cydavex.utils.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.IpcDialog;
import com.cydavex.wifi.R;

import java.util.ArrayList;

public class ApModeListAdapter extends BaseAdapter {

    /**
     * Held by reference, so later changes the caller makes to this list show up after the next
     * redraw.
     */
    private ArrayList<ScanResult> mDatas;
    private Context mContext;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onClick(String ssid, String suffix);
    }

    public ApModeListAdapter(Context context, ArrayList<ScanResult> data, OnItemClickListener listener) {
        this.mDatas = data;
        this.mContext = context;
        this.mListener = listener;
    }


    @Override
    public int getCount() {
        // One more than the data size, so the trailing row exists even with no results: 3 results
        // give a count of 4, and position 3 is the prompt row.
        return mDatas.size() + 1;
    }

    @Override
    public ScanResult getItem(int position) {
        // Valid only for scan-result positions; the trailing position has no ScanResult behind it.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a scan-result row and type 1 the trailing row. Declaring two types makes the
        // list recycle a convertView only into a row of the same type, so the null-check inflation
        // in getView always gets a matching layout.
        if (position < mDatas.size()) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_ap_device, null);
            }
            TextView txDeviceId = (TextView) convertView.findViewById(R.id.tx_device_id);
            ImageView img_device_type = (ImageView) convertView.findViewById(R.id.img_type);
            final ScanResult result = mDatas.get(position);
            txDeviceId.setText(result.SSID);
            img_device_type.setImageResource(R.drawable.ic_device_type_ipc);
            convertView.setOnClickListener(v -> {
                String ssid = result.SSID.trim();
                // the part of the SSID after its 6-character AP-mode prefix
                String suffix = ssid.substring(6);
                // Reads the field at click time, so a null listener means clicks do nothing.
                OnItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onClick(ssid, suffix);
                }
            });
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_local_no_device, null);
            }
            TextView tvNoDevice = (TextView) convertView.findViewById(R.id.tv_no_device);
            // setFlags replaces the paint's whole flag set with the underline flag alone.
            tvNoDevice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvNoDevice.setOnClickListener(v -> IpcDialog.createNoDevDialog(mContext));
        }
        return convertView;
    }

    public void updateData(ArrayList<ScanResult> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }
}
