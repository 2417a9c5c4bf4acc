/*
 * Lists the video files recorded on an IPC device, lets the user filter them by type and time
 * range, and starts playback of a chosen file. onCreate binds the views, builds the list adapter
 * and asks P2PHandler for every file from the epoch up to now. The device answers through RxBus
 * handlers that fill two parallel lists: list_name holds raw names and list_record holds display
 * rows. Scrolling to the end asks for the next batch, ending at the start minute of the last shown
 * file. Clicking an item opens a loading dialog and calls playbackConnect; the accept, ready and
 * reject events then start audio, open PlayBackActivity or close the dialog.
 */
package com.cydavex.ipc.device;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;
import com.cydavex.ipc.device.playback.PlayBackActivity;
import com.cydavex.ipc.sdk.P2PConnect;
import com.cydavex.utils.OnLoadMoreListener;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.ipcentity.RecordFileInfo;
import com.cydavex.utils.ipcentity.RecordListInfos;
import com.cydavex.utils.ipcentity.RejectInfo;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordFilesActivity extends BaseIpcActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.rv_device_record_files)
    RecyclerView rvDeviceRecordFiles;
    @BindView(R.id.ll_record_tips)
    LinearLayout llRecordTips;
    /**
     * True until the first unfiltered batch has been added. Only that batch keeps its strings[0];
     * later unfiltered batches skip their first name.
     */
    private boolean firstLoad = true;
    /**
     * The initial query range runs from the epoch, Date(0), to the moment the activity was
     * created. Unfiltered load-more requests reuse startDate.
     */
    Date endDate = new Date(System.currentTimeMillis());
    Date startDate = new Date(0);
    /**
     * Number passed to each RecordListInfos. It is incremented once, for the first file, and every
     * later row reuses its current value.
     */
    int count = 0;
    /**
     * Raw file names, index-aligned with list_record. Item clicks and PlayBackActivity look names
     * up by position, so both lists must always be added to and cleared together.
     */
    ArrayList<String> list_name = new ArrayList<>();
    List<RecordListInfos> list_record = new ArrayList<>();
    BaseRecyclerAdapter<RecordListInfos> baseRecyclerAdapter;
    BaseQuickAdapter<RecordListInfos, BaseViewHolder> baseQuickAdapter;
    AlertDialog load_record;
    View load_view;
    String str_deviceId;
    String str_devciePwd;
    TimePickerView pickerView;
    /**
     * Index chosen in the type picker: 0 all, 1 manual (_M), 2 alarm (_A), 3 timing (_S). It picks
     * the filter branch in updateAdapter.
     */
    int type;
    /**
     * Set by the time pickers: index 1 writes date_start, index 2 writes date_end. Search reads
     * both, and load-more reads date_start while filtering.
     */
    Date date_start;
    Date date_end;
    OptionsPickerView pvOptions;
    /**
     * Position of the file being opened, stored statically and passed to PlayBackActivity once
     * vP2PREADY arrives.
     */
    public static int currentFile;
    /**
     * Guards the back-key handler so that a second back press does not cancel and reject again.
     */
    boolean isDialogShowing = false;
    /**
     * Set by a search. From then on updateAdapter applies the type filter, and load-more starts
     * from date_start instead of the epoch.
     */
    boolean isFilttrate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_files);
        ButterKnife.bind(this);
        initUI();
        // Loads every file from the epoch up to now. initUI must run first, because it sets the
        // device id and password used here.
        getRecordFile(startDate,endDate);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void initUI() {
        // Device id and password used for every P2PHandler request in this activity.
        str_deviceId = stateInfo.getContactIds();
        str_devciePwd = stateInfo.getStr_devciePwd();

        tvTopBar.setText(R.string.record_list);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.search);
        // This pattern matches the 16 characters that onLoadMore takes from a file name once '_'
        // is replaced by a space.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        baseRecyclerAdapter=new BaseRecyclerAdapter<RecordListInfos>(mContext,list_record) {

            @Override
            protected void bindData(RecyclerViewHolder viewHolder, int position, RecordListInfos item) {
                // Shows the start and end time, then the date. For example, start 10:00:00 and end
                // 10:01:30 read '10:00:00-10:01:30' followed by two spaces and the date.
                viewHolder.setText(R.id.tv_device_record_rv_item_time,item.getFileStartTime()+"-"+item.getFileEndTime()+"  "+item.getFileDate());
                // _A is shown as alarm and _M as manual; any other type code falls through to
                // timing.
                if (item.getFileType().equals("_A")){
                    viewHolder.setText(R.id.tv_device_record_rv_item_title,getString(R.string.Alarm_video));
                    viewHolder.setDrawable(R.id.iv_device_record_rv_item_photo,R.drawable.siren_66_red);
                }
                else if (item.getFileType().equals("_M")){
                    viewHolder.setText(R.id.tv_device_record_rv_item_title,getString(R.string.Manual_video));
                    viewHolder.setDrawable(R.id.iv_device_record_rv_item_photo,R.drawable.clock_66_gray);

                }
                else {
                    viewHolder.setText(R.id.tv_device_record_rv_item_title,getString(R.string.Timing_video));
                    viewHolder.setDrawable(R.id.iv_device_record_rv_item_photo,R.drawable.camera_66_blue);
                }
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layou_rv_item_device_record;
            }
        };
        rvDeviceRecordFiles.setLayoutManager(new LinearLayoutManager(mContext));
        rvDeviceRecordFiles.setAdapter(baseRecyclerAdapter);
        rvDeviceRecordFiles.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                String s;
                if (list_record.size()>0){
                    // Characters 6 to 21 of the last loaded name hold the date and hour:minute
                    // joined by '_'. The replace turns them into the 'yyyy-MM-dd HH:mm' form that
                    // sdf parses. The index comes from OnLoadMoreListener.itemCount, not from
                    // list_record.size().
                    s = list_record.get(OnLoadMoreListener.itemCount-1).getName().substring(6, 22).replace("_"," ");
                }else {
                    Log.e("onLoadMore: ","没法加载了");
                    return;
                }

                Date date=null;
                try {
                    date=sdf.parse(s);
                }catch (ParseException e){
                   e.printStackTrace();
                }
                // Asks for the next batch ending at that minute, starting from date_start while
                // filtering and from the epoch otherwise. The reply arrives in vRetGetRecordFiles
                // and is appended to the list.
                P2PHandler.getInstance().getRecordFiles(str_deviceId,str_devciePwd,isFilttrate?date_start:startDate,date, 0);
            }
        });
        // Opening a file: show an animated loading dialog, record the position, then ask the
        // device to connect for playback. vP2PACCEPT, vP2PREADY or vP2PREJECT carry the flow on
        // from there.
        baseRecyclerAdapter.setOnItemClickListener((view1,position)->{
            load_view = getLayoutInflater().inflate(R.layout.dialog_load_record, null);
            load_record = new AlertDialog.Builder(mContext, R.style.custom_dialog2).create();
            load_record.show();
            isDialogShowing = true;
            load_record.setContentView(load_view);
            // Pressing back while the dialog is up cancels it and rejects the pending connection.
            // The back key is consumed in both cases, so it never closes the activity from here.
            load_record.setOnKeyListener((dialog,keyCode,event)->{

                if (event.getAction() == KeyEvent.ACTION_DOWN ) {
                    switch(event.getKeyCode()){
                        case KeyEvent.KEYCODE_BACK:
                            if (isDialogShowing){
                                load_record.cancel();
                                isDialogShowing=false;
                                P2PHandler.getInstance().reject();
                            }
                            return true;
                    }
                }
                return false;
            });


            // Gives the dialog content a fixed size of 222 x 130 dp, converted to pixels.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    Utils.dip2px(222),Utils.dip2px(130));
            load_view.setLayoutParams(layoutParams);
            ImageView loa_img = load_view.findViewById(R.id.load_record_img);
            AnimationDrawable animationDrawable = (AnimationDrawable) loa_img.getDrawable();
            // Starts the frame animation once the image is about to draw. The listener stays
            // registered, so start is called again on each pre-draw.
            ViewTreeObserver.OnPreDrawListener onPreDrawListener = () -> {
                animationDrawable.start();
                return true;
            };
            loa_img.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
            currentFile = position;
            // Records the call state and device id in P2PConnect before connecting.
            P2PConnect.setCurrent_state(1);
            P2PConnect.setCurrent_call_id(str_deviceId);
            // list_name.get(position) relies on list_name being index-aligned with the adapter's
            // list_record.
            P2PHandler.getInstance().playbackConnect(str_deviceId, str_deviceId, str_devciePwd, list_name.get(position),position, 0, stateInfo.getSubType(),896,896,0,0,0);


        });


    }

    /**
     * Sends the file-list request and shows the progress dialog when one exists. Results come back
     * through the RxBus handlers below.
     */
    private void getRecordFile(Date ast,Date ed) {
        P2PHandler.getInstance().getRecordFiles(str_deviceId, str_devciePwd,ast,ed, 0);
        if (progressDialog!=null){
            progressDialog.show();
        }

    }

    /**
     * Acknowledges a file-list request. Code 9997 leaves the progress dialog showing, 9995 shows
     * the tips layout, and any other code dismisses the dialog and shows an error toast for that
     * code.
     */
    @Subscribe(tags = {@Tag("ACK_vRetGetRecordFileList")})
    public void CommandSendStatus(Integer result) {
        Log.e("CommandSendStatus: ", result+"+");
        if (result==9997){

        }else if (result==9995){
            llRecordTips.setVisibility(View.VISIBLE);
            if (progressDialog!=null){
                progressDialog.dismiss();
            }

        }else {
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
            ToastUtils.toastError(mContext,result);
        }
    }


    /**
     * Receives file names from the device. An option1 of 82 shows the tips layout, and an empty
     * name array leaves the list unchanged.
     */
    @Subscribe(tags = {@Tag("vRetGetRecordFiles")})
    public void vRetGetRecordFiles(RecordFileInfo info){
        if (progressDialog!=null){
            progressDialog.dismiss();
        }
        if (info.getOption1()==82){
            llRecordTips.setVisibility(View.VISIBLE);
        }

      if (info.getNames().length>0){
          updateAdapter(info.getNames());
      }
    }

    /**
     * Connection accepted: value[0] and value[1] are stored in P2PView.type and P2PView.scale
     * before playing starts with mode 2.
     */
    @Subscribe(tags = {@Tag("vP2PACCEPT")})

    public void vP2PACCEPT(int[] value) {
        int proxy = value[0];
        P2PView.type = proxy;
        P2PView.scale = value[1];
        P2PHandler.getInstance().openAudioAndStartPlaying(2);
    }

    /**
     * Connection refused: closes the loading dialog, if one was opened, and calls reject.
     */
    @Subscribe(tags = {@Tag("vP2PREJECT")})
    public void vP2PREJECT(RejectInfo info) {
        if (load_record!=null){
            load_record.cancel();
            isDialogShowing = false;
        }


        P2PHandler.getInstance().reject();

    }

    /**
     * Playback ready: opens PlayBackActivity with the full name list and the chosen index, then
     * closes the loading dialog.
     */
    @Subscribe(tags = {@Tag("vP2PREADY")})
    public void vP2PREADY(Integer value) {
        Intent intent = new Intent();
        intent.setClass(mContext, PlayBackActivity.class);
        intent.putExtra("type", 2);
        intent.putStringArrayListExtra("playbacklist", list_name);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("currentFile", currentFile);
        intent.putExtra("DeviceId",str_deviceId);
        intent.putExtra("Device_secretKey",str_devciePwd);
        startActivity(intent);
        if (load_record!=null){
            load_record.cancel();
            isDialogShowing = false;
        }


    }

    /**
     * Turns raw names into list rows by cutting each name at fixed positions. Characters 6-25 hold
     * the start date-time (yyyy-MM-dd_HH:mm:ss), 6-16 the date, 17-25 the start time, 25-27 the
     * type code and 27-30 a further field. From 32 up to the last two characters is the length in
     * seconds.
     */
    private void updateAdapter(String[] strings) {
        if (!isFilttrate){
            if (firstLoad) {
                // End time is start plus seconds. For example, a start of 10:00:00 with 90 in the
                // seconds field gives 10:01:30.
                int totalSecond = Integer.parseInt(strings[0].substring(32, strings[0].length() - 2));
                long endMillis = Utils.getStringToDate(strings[0].substring(6, 25), "yyyy-MM-dd_HH:mm:ss") + totalSecond * 1000;
                String first_endTime = Utils.getDateToString(endMillis, "HH:mm:ss");

                list_record.add(new RecordListInfos(++count,strings[0],strings[0].substring(17, 25),first_endTime,strings[0].substring(6, 16),strings[0].substring(25, 27),strings[0].substring(27, 30)));
                list_name.add(strings[0]);
                firstLoad = false;
            }
            // Starts at 1, so strings[0] is skipped in every unfiltered batch. In the first batch
            // it was already added above.
            for (int i = 1; i < strings.length; i++) {
                int totalSecond = Integer.parseInt(strings[i].substring(32, strings[i].length() - 2));
                long endMillis = Utils.getStringToDate(strings[i].substring(6, 25), "yyyy-MM-dd_HH:mm:ss") + totalSecond * 1000;
                String end_time = Utils.getDateToString(endMillis, "HH:mm:ss");
                list_record.add(new RecordListInfos(count,strings[i],strings[i].substring(17, 25),end_time,strings[i].substring(6, 16),strings[i].substring(25, 27),strings[i].substring(27, 30)));
                list_name.add(strings[i]);
            }
        }else {
            // A later batch starts with the last listed file, which is already shown.
            if (!list_name.isEmpty() && strings[0].equals(list_name.get(list_name.size() - 1))) {
                strings = Arrays.copyOfRange(strings, 1, strings.length);
            }
            // Keeps only names whose type code matches the picked type. Names that are not kept go
            // into neither list, so the two lists stay aligned.
            switch (type){
                case 0:
                    for (String s : strings) {
                        int totalSecond = Integer.parseInt(s.substring(32, s.length() - 2));
                        long endMillis = Utils.getStringToDate(s.substring(6, 25), "yyyy-MM-dd_HH:mm:ss") + totalSecond * 1000;
                        String str2 = Utils.getDateToString(endMillis, "HH:mm:ss");
                        list_record.add(new RecordListInfos(count,s,s.substring(17, 25),str2,s.substring(6, 16),s.substring(25, 27),s.substring(27, 30)));
                        list_name.add(s);
                    }
                    break;
                case 1:
                    for (String s : strings) {
                        if (s.substring(25, 27).equals("_M")){
                            int totalSecond = Integer.parseInt(s.substring(32, s.length() - 2));
                            long endMillis = Utils.getStringToDate(s.substring(6, 25), "yyyy-MM-dd_HH:mm:ss") + totalSecond * 1000;
                            String str2 = Utils.getDateToString(endMillis, "HH:mm:ss");
                            list_record.add(new RecordListInfos(count,s,s.substring(17, 25),str2,s.substring(6, 16),s.substring(25, 27),s.substring(27, 30)));
                            list_name.add(s);
                        }

                    }
                    break;
                case 2:
                    for (String s : strings) {
                        if (s.substring(25, 27).equals("_A")){
                            int totalSecond = Integer.parseInt(s.substring(32, s.length() - 2));
                            long endMillis = Utils.getStringToDate(s.substring(6, 25), "yyyy-MM-dd_HH:mm:ss") + totalSecond * 1000;
                            String str2 = Utils.getDateToString(endMillis, "HH:mm:ss");
                            list_record.add(new RecordListInfos(count,s,s.substring(17, 25),str2,s.substring(6, 16),s.substring(25, 27),s.substring(27, 30)));
                            list_name.add(s);
                        }

                    }
                    break;
                case 3:
                    for (String s : strings) {
                        // Index 3, timing, matches the _S code.
                        if (s.substring(25, 27).equals("_S")){
                            int totalSecond = Integer.parseInt(s.substring(32, s.length() - 2));
                            long endMillis = Utils.getStringToDate(s.substring(6, 25), "yyyy-MM-dd_HH:mm:ss") + totalSecond * 1000;
                            String str2 = Utils.getDateToString(endMillis, "HH:mm:ss");
                            list_record.add(new RecordListInfos(count,s,s.substring(17, 25),str2,s.substring(6, 16),s.substring(25, 27),s.substring(27, 30)));
                            list_name.add(s);
                        }

                    }
                    break;
            }

        }
        // Refreshes the whole list after either branch.
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                showPopVideoStatus(ivTopRightMenu);
                break;
        }
    }
    /**
     * Drop-down search panel shown under the menu icon. The type and both times are picked into
     * its labels. Search checks the labels, clears both lists, requests the chosen range and
     * switches to filter mode.
     */
    private void showPopVideoStatus(ImageView view) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_pop_record_sl, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setContentView(inflate);
        popupWindow.setAnimationStyle(R.style.pop_top_normal);
        LinearLayout ll_video_type = inflate.findViewById(R.id.ll_video_type);
        LinearLayout ll_start_time = inflate.findViewById(R.id.ll_start_time);
        LinearLayout ll_end_time = inflate.findViewById(R.id.ll_end_time);
        TextView tv_type = inflate.findViewById(R.id.tv_record_pop_type);
        TextView tv_start_time = inflate.findViewById(R.id.tv_record_pop_start_time);
        TextView tv_end_time = inflate.findViewById(R.id.tv_record_pop_end_time);
        TextView tv_search = inflate.findViewById(R.id.tv_record_pop_search);
        TextView tv_clear = inflate.findViewById(R.id.tv_record_pop_clear);
        TextView tv_cancle = inflate.findViewById(R.id.tv_record_pop_cancle);
        popupWindow.showAsDropDown(view);
        popupWindow.setFocusable(false);
        // Every click first closes any open time or type picker, so only one picker shows at a
        // time.
        View.OnClickListener listener = view1 -> {
            if (pickerView!=null&&pickerView.isShowing()){
                pickerView.dismiss();
            }
            if (pvOptions!=null&&pvOptions.isShowing()){
                pvOptions.dismiss();
            }
            switch (view1.getId()) {
                case R.id.tv_record_pop_cancle:
                    popupWindow.dismiss();
                    break;
                case R.id.tv_record_pop_search:
                    if (TextUtils.isEmpty(tv_type.getText().toString())){
                        ToastUtils.toastShort(mContext,R.string.add_dev_tips1);
                        return;
                    }
                    if (TextUtils.isEmpty(tv_start_time.getText().toString())){
                        ToastUtils.toastShort(mContext,R.string.please_select_time);
                        return;
                    }
                    if (TextUtils.isEmpty(tv_end_time.getText().toString())){
                        ToastUtils.toastShort(mContext,R.string.please_select_time);
                        return;
                    }
                    // Start and end are compared at minute precision, the same format the labels
                    // show.
                    if (getTime(date_start).equals(getTime(date_end))){
                        ToastUtils.toastShort(mContext,R.string.select_different_time);
                        return;
                    }
                    // Both lists are emptied together, keeping them aligned, before the filtered
                    // results arrive.
                    list_record.clear();
                    list_name.clear();
                    baseRecyclerAdapter.notifyDataSetChanged();

                    P2PHandler.getInstance().getRecordFiles(str_deviceId, str_devciePwd,date_start,date_end, 0);


                    popupWindow.dismiss();
                    isFilttrate = true;
                    Log.e("showPop类型", type+"+");
                    if (progressDialog!=null){
                        progressDialog.show();
                    }

                    break;
                case R.id.tv_record_pop_clear:
                    // Only the labels are cleared; type, date_start, date_end and isFilttrate keep
                    // their values. Because search checks the labels, the user has to pick again
                    // before searching.
                    tv_start_time.setText("");
                    tv_end_time.setText("");
                    tv_type.setText("");
                    break;
                case R.id.ll_video_type:
                    showVideoTypeDialog(tv_type);
                    break;
                case R.id.ll_start_time:
                    showCalendarDialog(tv_start_time, 1);
                    break;
                case R.id.ll_end_time:
                    showCalendarDialog(tv_end_time, 2);
                    break;

            }
        };
        tv_search.setOnClickListener(listener);
        tv_clear.setOnClickListener(listener);
        ll_video_type.setOnClickListener(listener);
        ll_start_time.setOnClickListener(listener);
        ll_end_time.setOnClickListener(listener);
        tv_cancle.setOnClickListener(listener);
    }
    /**
     * Offers the four types in the order that type uses: 0 all, 1 manual, 2 alarm, 3 timing.
     */
    private void showVideoTypeDialog(TextView tv_type) {
        List<String> options1Items = new ArrayList<>();
        options1Items.add(getString(R.string.all_video));
        options1Items.add(getString(R.string.Manual_video));
        options1Items.add(getString(R.string.Alarm_video));
        options1Items.add(getString(R.string.Timing_video));
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tv_type.setText(options1Items.get(options1));
            type=options1;
        })
                .setSubmitText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel))
                .isCenterLabel(true)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setLineSpacingMultiplier(2.3f)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();

    }
    /**
     * An index of 1 writes date_start; any other value writes date_end.
     */
    private void showCalendarDialog(TextView tv_time, int index) {

        Calendar selectedDate = Calendar.getInstance();
        // These local Calendars shadow the fields of the same names; the fields are not changed.
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        // Calendar months are zero-based, so 0 is January and 11 is December.
        startDate.set(2010, 0, 1);
        endDate.set(2030, 11, 31);
        // Shows year, month, day, hour and minute; seconds are hidden.
        pickerView = new TimePickerBuilder(mContext, (date, v)-> {

            tv_time.setText(getTime(date));
            if (index==1){
                date_start=date;
            }else {
                date_end=date;
            }
        })
                .setType(new boolean[]{true,true,true,true,true,false})
                .setRangDate(startDate,endDate)
                .setDate(selectedDate)
                .setSubmitText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel))
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setLineSpacingMultiplier(2.3f)
                .isCenterLabel(true)
                .isCyclic(true)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .build();
        pickerView.show();

    }
    /**
     * Formats to minute precision. Used for the labels and for the equal-time check.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
