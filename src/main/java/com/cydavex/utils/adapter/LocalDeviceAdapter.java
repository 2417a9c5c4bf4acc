/*
 * A RecyclerView adapter that lists local devices, one row per list entry, showing each device's
 * id and IP. A click callback, registered through setOnItemClickLinstener, receives the clicked
 * view and its device. notichange replaces the backing list and redraws.
 */
package com.cydavex.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jwkj.device.entity.LocalDevice;
import com.cydavex.wifi.R;

import java.util.List;

public class LocalDeviceAdapter extends RecyclerView.Adapter<LocalDeviceAdapter.ViewHolder> {

    private List<LocalDevice> devices;
    private Context context;
    private OnItemClickListener listner;

    public interface OnItemClickListener{
       void onClick(View v, LocalDevice device);
    }

    public LocalDeviceAdapter(Context context, List<LocalDevice> device){
        this.context = context;
        this.devices = device;
    }
    public void notichange(List<LocalDevice> newdata) {
        // Clears the list object held until now, which the caller may share. Passing that same
        // list keeps its contents.
        if (this.devices != newdata) {
            this.devices.clear();
        }
        // Keeps the new list by reference rather than copying it.
        this.devices=newdata;
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once, when it is inflated, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView  txID;
        private TextView txIP;
        private RelativeLayout llItem;

        public ViewHolder(View view) {
            super(view);
            txID = (TextView)view.findViewById(R.id.tx_device_id);
            txIP = (TextView)view.findViewById(R.id.tv_device_ip);
            llItem = (RelativeLayout)view.findViewById(R.id.rl_item);
        }
    }

    @Override
    public LocalDeviceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies its layout params without attaching; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_local_device, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final LocalDeviceAdapter.ViewHolder holder, final int position) {
        final LocalDevice device = devices.get(position);
        // Appending "" turns each value into its string form before setText.
        holder.txID.setText(device.getId()+"");
        holder.txIP.setText(device.getIP()+"");
        // Rows bound while no listener is set get no click handler. A recycled holder keeps any
        // handler from an earlier bind.
        if (listner != null) {
            // Looks up the device at click time using the position captured at bind time.
            holder.llItem.setOnClickListener(v -> listner.onClick(v,devices.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setOnItemClickLinstener(OnItemClickListener listner){
        this.listner = listner;
    }
}
