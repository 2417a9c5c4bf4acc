/*
 * Shows the active user's alarm records in a paged list and reloads it whenever the records
 * change. initView builds the RecyclerView through setRv, loads page 0 through RecoderChange, then
 * registers a broadcast receiver. RecoderChange resets the page counter and the list before
 * calling getRecoder, which appends one 20-record page. Scrolling to the end advances pages and
 * appends the next page, while the receiver and the delete/clear dialog reload from page 0. The
 * shared list is both the adapter's data and the source for click and long-click lookups, so every
 * change to it is followed by notifyDataSetChanged.
 */
package com.cydavex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydavex.ipc.device.alarm.AlarmPictureActivity;
import com.cydavex.utils.OnLoadMoreListener;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.DividerItemDecoration;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.data.AlarmRecord;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.data.NpcCommon;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WarningInstanceFragment extends BaseFragment {
    RecyclerView rv_warn;
    ImageView iv_menu;
    LinearLayout l_no_alarm_record;
    /**
     * Set by regFilter and cleared in onDestroy, so the receiver is unregistered at most once.
     */
    private boolean isRegFilter = false;
    private Context mContext;
    /**
     * Wraps list directly, so the rows change only by changing list and then notifying this
     * adapter.
     */
    private BaseRecyclerAdapter<AlarmRecord> baseRecyclerAdapter;
    private List<AlarmRecord> list = new ArrayList<>();
    /**
     * Zero-based page index; getRecoder reads rows starting at pages * 20.
     */
    private int pages = 0;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected int getContentView() {
        return R.layout.fragment_warn_instance;
    }

    @Override
    protected void initView(View view) {
        // setRv runs before mContext is assigned, so its callbacks read mContext only when they
        // later fire.
        setRv(view);
        mContext = getActivity();

        // RecoderChange loads page 0 and already sets the empty-state view, so a positive count
        // only needs a hide and a refresh here.
        if (RecoderChange() > 0) {
            if (list.size() > 0) {
                l_no_alarm_record.setVisibility(View.GONE);
                baseRecyclerAdapter.notifyDataSetChanged();
            }
        }
        // Registered after the first load; from then on either refresh broadcast triggers a full
        // reload.
        regFilter();
    }

    private void setRv(View view) {
        rv_warn = view.findViewById(R.id.rv_warn_instance);
        iv_menu = view.findViewById(R.id.iv_warn_instance_right_menu);
        l_no_alarm_record = view.findViewById(R.id.l_no_alarm_record);
        // With records present the menu opens the clear-all dialog (type 2, id ignored); with none
        // it only shows a toast.
        iv_menu.setOnClickListener((View mView) -> {
            if(list.size() <= 0) {
                ToastUtils.toastShort(mContext,getString(R.string.no_alarm_record));
            } else {
                showWarnDialog(2, 0);
            }

        });
        baseRecyclerAdapter = new BaseRecyclerAdapter<AlarmRecord>(getContext(), list) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, AlarmRecord item) {
                // Glide loads the alarm picture, showing alarm_default while loading, on error or
                // for a null path. The listener records the outcome in item.isLoad, which the item
                // click handler requires before opening the full picture; returning false lets
                // Glide still apply the image or the error drawable itself.
                Glide.with(mContext)
                        .load(item.alarmPictruePath)
                        .error(R.drawable.alarm_default)
                        .placeholder(R.drawable.alarm_default)
                        .fallback(R.drawable.alarm_default)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                item.isLoad = false;
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                item.isLoad = true;
                                return false;
                            }
                        })
                        .into((ImageView) holder.getView(R.id.iv_warn_rv_item_photo));
                // alarmTime is kept as the text of a long and is trimmed before parsing;
                // non-numeric text makes Long.parseLong throw NumberFormatException.
                holder.setText(R.id.tv_warn_rv_item_time, Utils.ConvertTimeByLong(Long.parseLong(item.alarmTime.trim())));
                holder.setText(R.id.tv_warn_rv_item_device, getString(R.string.device) + ":  " + Utils.getDeviceName(item.deviceId));
                // Only alarmType 2 writes the type line; for other types this view is not set
                // here.
                if (item.alarmType == 2) {
                    holder.setText(R.id.tv_warn_rv_item_type, getString(R.string.type) + ":  " + getString(R.string.move_sense));
                }
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_warn_instance;
            }
        };
        rv_warn.setAdapter(baseRecyclerAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_warn.setLayoutManager(linearLayoutManager);
        rv_warn.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // A long press opens the single-delete dialog (type 1) with the tapped record's id.
        baseRecyclerAdapter.setOnItemLongClickListener((itemView, position) -> {
            showWarnDialog(1, list.get(position).id);
        });
        // pages is advanced before the read and stays advanced when the page is empty. Example:
        // with 45 records, pages 0 to 2 return 20, 20 and 5, and page 3 returns 0, so a toast is
        // shown.
        rv_warn.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pages++;
                if (getRecoder() > 0) {
                    baseRecyclerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.toastShort(mContext, R.string.no_alarm_record);
                }
            }
        });
        baseRecyclerAdapter.setOnItemClickListener((itemView, position) -> {
            // The full picture opens only after Glide reported a successful load and the path is
            // non-empty; the path and a position of 1 are passed to AlarmPictureActivity.
            if (list.get(position).isLoad == true && !list.get(position).alarmPictruePath.equals("")) {
                Intent intent = new Intent(mContext, AlarmPictureActivity.class);
                intent.putExtra("ImagePath", list.get(position).alarmPictruePath);
                intent.putExtra("position", 1);
                startActivity(intent);
            }
        });
    }

    // Appends the current page (20 records per page) and returns how many records that page held
    int getRecoder() {
        // Paging window of {offset, count}; for pages = 2 this is {40, 20}.
        int[] limit = new int[]{pages * 20, 20};
        list.addAll(DataManager.findAlarmRecordByActiveUser(mContext, NpcCommon.mThreeNum, limit));
        // Visibility follows the whole list, not just the new page, so an empty later page leaves
        // the empty-state view hidden.
        if (list.size() > 0) {
            l_no_alarm_record.setVisibility(View.GONE);
        } else {
            l_no_alarm_record.setVisibility(View.VISIBLE);
        }
        // The count that callers test comes from running the same query a second time with the
        // same window.
        return DataManager.findAlarmRecordByActiveUser(mContext, NpcCommon.mThreeNum, limit).size();
    }

    /**
     * Starts over from page 0, so rows deleted or added since the last load are reflected; callers
     * test the result against 0.
     */
    int RecoderChange() {
        pages = 0;
        list.clear();
        return getRecoder();
    }

    /**
     * Either refresh action reloads from page 0, and the adapter is notified even when nothing was
     * found so that removed rows disappear.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (RecoderChange() > 0) {
                if (list.size() > 0) {
                    l_no_alarm_record.setVisibility(View.GONE);
                } else {
                    l_no_alarm_record.setVisibility(View.VISIBLE);
                }
            }
            baseRecyclerAdapter.notifyDataSetChanged();
        }
    };

    public void regFilter() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.cydavex.wifi.REFRESH_ALARM_RECORD");
        intent.addAction("com.cydavex.wifi.REFRESH_ALARM_MESSAGE");
        // Registered on mContext, the hosting activity, which is also where onDestroy unregisters
        // it.
        mContext.registerReceiver(mReceiver, intent);
        isRegFilter = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag guards against unregistering a receiver that was never registered, which would
        // throw IllegalArgumentException.
        if (isRegFilter) {
            isRegFilter = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }

    /**
     * types 1 deletes the record with the given id; any other value clears every record of
     * NpcCommon.mThreeNum and ignores id.
     */
    private void showWarnDialog(int types, int id) {
        DialogUtil fragment = new DialogUtil();
        fragment.show(getChildFragmentManager(), null);
        // Not cancelable, so only the two buttons close the dialog.
        fragment.setCancelable(false);
        fragment.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_yes_or_no, container, false);
            View.OnClickListener onClickListener = (View v) -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_Yes_Or_No_cancel:
                        break;
                    case R.id.tv_dialog_Yes_Or_No_ok:
                        if (types == 1) {
                            DataManager.deleteAlarmRecordById(mContext, id);
                        } else {
                            DataManager.clearAlarmRecord(mContext, NpcCommon.mThreeNum);
                        }
                        // After a delete or clear the list is rebuilt from page 0 and the
                        // empty-state view follows the new count.
                        if (RecoderChange() > 0) {
                            l_no_alarm_record.setVisibility(View.GONE);
                        } else {
                            l_no_alarm_record.setVisibility(View.VISIBLE);
                        }
                        baseRecyclerAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                // Both buttons reach here, so the dialog closes whichever is pressed.
                fragment.dismiss();
            };
            TextView cancel = view.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
            TextView ok = view.findViewById(R.id.tv_dialog_Yes_Or_No_ok);
            TextView title = view.findViewById(R.id.tv_dialog_Yes_Or_No_Title);
            TextView msg = view.findViewById(R.id.tv_dialog_Yes_Or_No_message);
            cancel.setText(R.string.cancel);
            ok.setText(R.string.ok);
            title.setText(R.string.tishi);
            // The message matches the action that OK will perform: one record for type 1, all
            // records otherwise.
            if (types == 1) {
                msg.setText(getString(R.string.clear_content));
            } else {
                msg.setText(getString(R.string.clear_all));
            }
            cancel.setOnClickListener(onClickListener);
            ok.setOnClickListener(onClickListener);
            return view;
        });
    }
}
