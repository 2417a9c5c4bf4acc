/*
 * Runs the screen that pairs a new accessory with an alarm host and shows its progress.
 * initComponent sets up the views, picks the accessory image by position and sends a pairing
 * command. The command's response carries an ID, which getTerminalRepply polls until the host
 * reports success, failure, a repeated pairing or a disconnect. mStep records which panel
 * refreshShowView shows. degreeIsRun and degreePercent are shared by a one-second counter thread,
 * the handler that shows the countdown, and the polling callbacks that stop the counter. Cancel,
 * back and the timeout all end the counter, and the timeout also sends a stop command to the host.
 */
package com.cydavex.alarmhost.accessories;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.widget.DigitalText;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.HashMap;

/**
 * 添加位置：配件 连接配件
 **/
public class AddAcceConnectActivity extends BaseAlarmActivity implements View.OnClickListener {
    /**
     * Control type sent in the pairing command for every position except 1, and in the SGW01 stop
     * command.
     */
    protected final String ControlType="28";/*添加配件*/
    protected int mPosition;//
    /**
     * refreshShowView ignores any value above 3, so 100 leaves the panel that is already shown in
     * place.
     */
    private   int mStep=0;//0 等待界面 1 设置界面  2 正在添加界面  3添加结果界面 100强制退出界面
    /**
     * Seconds elapsed since the waiting stage began. The counter thread writes it and the handler
     * reads it.
     */
    protected int degreePercent=0;//进度计数
    /**
     * Keeps the counter thread looping and gates further polling. The result, timeout, cancel and
     * back paths clear it.
     */
    protected boolean degreeIsRun=false;//进度是否继续
    public static final int MSG_UPDATEDEGREE = 1000;//进度百份比

    /**
     * Images for SGW01 hosts, indexed by mPosition. The window sensor and the door sensor share
     * one file.
     */
    String[] icons = {
            "remote_control.webp",//遥控器
            "rfid_sgw01_common.webp",//rfid
            "infrared_sensor.webp",//红外
            "door_magnetic.webp",//门磁
            "door_magnetic.webp",//窗磁
            "water_sensor.webp",//水浸
            "smoke_detector.webp",//烟感
            "smart_socket.webp",//智能排插
            "siren.webp",//报警器
            "small_siren.webp",//蜂鸣器
            "smart_keyboard.webp"//智能键盘
    };
    /**
     * Images for other hosts, indexed by mPosition. initComponent overwrites entry 1 with the rfid
     * image for the host model.
     */
    String[] nor_icons = {
            "add_nor_control.webp",//遥控器
            "rfid_sgw01_common.webp",//rfid
            "infrared_enroll.webp",//红外
            ""
    };
    /**
     * Control types for the pairing command on non-SGW01 hosts, indexed by mPosition. Only
     * positions 0 to 3 have an entry.
     */
    String reQuest[] = {"10", "12", "11", "26"};
    /**
     * Control types for the stop command on non-SGW01 hosts, indexed by mPosition.
     */
    String Nor_StopControlType[] = {"10", "12", "11", "26"};
    /**
     * Rfid images, one per host model. initComponent uses the last entry for any model that
     * matches none of the earlier checks.
     */
    String [] rfid_icons={
            "w20_black_rfid.webp",//w20 rfid
            "w21_black_rfid.webp",//w21
            "w5_rfid.webp",//w5 watchlock
            "w7_rfid.webp"//w7 watchlock
    };
    /*-------------------------------widget---------------------------*/
    protected LinearLayout[] llList;//收集11个step
    /**
     * Only the first two slots are filled from the layout and animated.
     */
    protected ImageView[] imgList;//收集2个step的动画图
    protected TextView cancleBtn1;//1取消1
    protected TextView retryBtn1;//1重试
    protected TextView cancleBtn2;//2取消2
    protected TextView finishBtn2;//2完成
    /**
     * Shows the remaining seconds of the wait, counting down from 30.
     */
    protected DigitalText timeTv;//倒计时
    protected SimpleDraweeView aiv;
 /*-------------------------------util---------------------------*/
 Handler handler = new Handler() {
     // Runs on the thread that created the handler and applies each tick from the counter thread
     // to the views.
     public void handleMessage(Message msg) {
         if(msg.what==MSG_UPDATEDEGREE){
             // The limit is passed on the 31st tick. At that point the host is told to stop
             // pairing and the failure result panel is shown.
             if((degreePercent>30)){
                 degreeIsRun=false;
                 if(device.isSGW01()){
                     sendStopDmRemoteRequest();
                 }else{
                     sendStopNorRemoteRequest();
                 }
                 refreshShowView(3,false);
             }else{
                 // Shows the remaining seconds. For example, tick 12 displays 18 and tick 30
                 // displays 0.
                 timeTv.setText((30-degreePercent)+"");
             }
         }
     }
 };
    /**
     * mPosition and stateID must already be read from the intent here, because they select both
     * the image URI and the request that is sent.
     */
    protected void initComponent(){
        /*1.标题*/
        TextView titleTv =  (TextView) findViewById(R.id.tv_top_bar);
        ImageView backIv = (ImageView) findViewById(R.id.iv_top_back);
        titleTv.setText(R.string.add);
        /*2.收集Widget*/
        cancleBtn1 = (TextView)findViewById(AlarmSmartConstants.List_Text_Id[0]);
        retryBtn1 = (TextView)findViewById(AlarmSmartConstants.List_Text_Id[1]);
        cancleBtn2 = (TextView)findViewById(AlarmSmartConstants.List_Text_Id[2]);
        finishBtn2 = (TextView)findViewById(AlarmSmartConstants.List_Text_Id[3]);
        timeTv = (DigitalText)findViewById(AlarmSmartConstants.List_Text_Id[4]);timeTv.setText(30+"");
        llList = new LinearLayout[11];
        //根据设备型号选择rfid图片
        if(device.isW20()){
            nor_icons[1]=rfid_icons[0];
        }else if(device.isW21()){
            nor_icons[1]=rfid_icons[1];
        }else if(device.isW5()){
            nor_icons[1]=rfid_icons[2];

        }else {
            nor_icons[1]=rfid_icons[3];

        }
        // Reads the first 11 ids of AlarmSmartConstants.List_Item_Id, one for each panel that
        // refreshShowView toggles.
        for (int i=0;i<11;i++)
        {
            llList[i] = (LinearLayout) findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        imgList = new ImageView[3];
        for (int i=0;i<2;i++){
            imgList[i] =  (ImageView) findViewById(AlarmSmartConstants.List_Image_ANId[i]);
        }
        // Each of these images must have an AnimationDrawable as its drawable, otherwise the cast
        // fails.
        for (int i=0;i<2;i++){
            ((AnimationDrawable)imgList[i].getDrawable()).start();
        }
        aiv=(SimpleDraweeView)findViewById(R.id.imageItem9);
        aiv.setAspectRatio(1.33f);
        //控制器
        Uri uri=  Uri.parse("asset://" +getPackageName() + "/" + (device.isSGW01()?icons[mPosition]:nor_icons[mPosition]));
        AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    // Called once the image is decoded, so the view can be resized to the decoded
                    // size.
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // refresh the picture's height
                        adjustSdv(aiv, imageInfo.getWidth(), imageInfo.getHeight());
                    }
                })
                .setAutoPlayAnimations(true)//自动播放动画
                .build();
        aiv.setController(mDraweeController);
         /*2.分步 主动请求 等待接收数据 三种提示*/
        mStep = 0;
        refreshShowView(mStep, true);
        /*发送配对请求 要求显示请求界面 回应成功 添加 代表成功  回应失败代表失败*/
        if((device.isSGW01()&mPosition!=1)){
            sendDmRemoteRequest();
        }else{
            sendNorRemoteRequest();
        }

        retryBtn1.setOnClickListener(v -> {
        });
        /*3.点击监听*/
        cancleBtn1.setOnClickListener(this);
        cancleBtn2.setOnClickListener(this);
        // Result code 1005 marks a finished pairing, while cancel and back use 100006.
        finishBtn2.setOnClickListener(v -> {
                setResult(1005);
                finish();
        });
        // Retry resets the countdown text and resends the same pairing request, passing through
        // step 0 and then step 1 again.
        retryBtn1.setOnClickListener(v -> {
            mStep=0;
            timeTv.setText(30+"");
            //再次添加
            refreshShowView(mStep, true);
            if((device.isSGW01()&mPosition!=1)){
                sendDmRemoteRequest();
            }else{
                sendNorRemoteRequest();
            }
        });
        backIv.setOnClickListener(v -> {
            setResult(100006);
            finish();
        });
    }
    @Override
  protected  void   getLastIntentData(Intent intent){
    super.getLastIntentData(intent);
        mPosition =intent.getIntExtra("position", 0);
        stateID =intent.getStringExtra("StateID");
  }
    private String stateID;
    protected int getContentView() {
        return R.layout.activity_add_acce_connect;
    }
      /*--------------------------自定义函数------------------------*/
    /*4.开始计时*/
    private void startDegree() {
        degreeIsRun=true;
        degreePercent=0;
        // 耗时的操作
        new Thread() {
            public void run() {
                while(degreeIsRun){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    degreePercent++;
                    Message msg = new Message();
                    msg.what = MSG_UPDATEDEGREE;
                    // obj carries the tick, but the handler reads degreePercent directly.
                    msg.obj=degreePercent;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }
      /*--------------------------自定义函数------------------------*/
    /**
     * 显示不同流程 0 等待 1 设置 2 正在添加/故障 3 成功/失败
     * @param isFirst  true 正常流程 false 失败流程
     */
    protected   void    refreshShowView(int step,boolean isFirst){
        // Hides every panel and button before showing the ones for the step, so each call replaces
        // the whole screen. A step outside 0 to 3 changes nothing.
        if(step<0||step>3)return;
        cancleBtn2.setVisibility(View.GONE);
        finishBtn2.setVisibility(View.GONE);
        for (int i=0;i<11;i++) llList[i].setVisibility(View.GONE);
        cancleBtn1.setVisibility(View.GONE);
        retryBtn1.setVisibility(View.GONE);
        if(step==0){
            llList[0].setVisibility(View.VISIBLE);//等待
            llList[4].setVisibility(View.VISIBLE);//倒计时
            cancleBtn2.setVisibility(View.VISIBLE);//取消2
        }else if(step==1){
            llList[1].setVisibility(View.VISIBLE);//设置
            llList[4].setVisibility(View.VISIBLE);//倒计时
            cancleBtn2.setVisibility(View.VISIBLE);//取消2
        }else if(step==2){
            // When isFirst is true, this shows the normal "adding" panel with its animation. When
            // it is false, it shows the fault panel with cancel and retry.
            if (isFirst) {
                llList[2].setVisibility(View.VISIBLE);//成功2 标题
                llList[5].setVisibility(View.VISIBLE);//正在
                llList[8].setVisibility(View.VISIBLE);//图片动画
                cancleBtn2.setVisibility(View.VISIBLE);//取消2
            }else{
                llList[3].setVisibility(View.VISIBLE);//失败都标题
                llList[4].setVisibility(View.VISIBLE);//倒计时
                llList[10].setVisibility(View.VISIBLE);//故障
                cancleBtn1.setVisibility(View.VISIBLE);
                retryBtn1.setVisibility(View.VISIBLE);
            }
        }
        else if(step==3){
            // Success shows the finish button, while failure shows cancel and retry.
            if(isFirst){
                llList[2].setVisibility(View.VISIBLE);//成功2标题
                llList[6].setVisibility(View.VISIBLE);//成功
                llList[9].setVisibility(View.VISIBLE);//成功背景
                finishBtn2.setVisibility(View.VISIBLE);
            }else{
                llList[2].setVisibility(View.VISIBLE);//成功2标题
                llList[7].setVisibility(View.VISIBLE);//失败
                llList[10].setVisibility(View.VISIBLE);//故障
                cancleBtn1.setVisibility(View.VISIBLE);
                retryBtn1.setVisibility(View.VISIBLE);
            }
        }
    }
    /*发送wifi DMreomte */
    public void sendDmRemoteRequest() {
        // Switches to the settings panel before sending. The response value is a command ID, which
        // is polled after one second.
        mStep=1;
        refreshShowView(mStep,true);
        // Sends state "1", control type "12" for position 1 or "28" otherwise, and the value that
        // Accessories.ControlValue holds for the position.
        DirectionRequest.sendRemoteControlPlus26(mActivity,false,
                device.getDeviceId(), "1", mPosition==1?"12":ControlType, Accessories.ControlValue[mPosition],null,null,
                response -> {
                    // A null value leaves the screen on step 1 and starts no polling.
                    if (response.body().value==null){
                        return;
                    }
                    String deviceId = (String) response.body().value;
                    //启动回调
                    new Handler().postDelayed(() -> {
                        getTerminalRepply(deviceId,device.getDeviceId());
                    },1000);
                });
    }
    /*发送nor reomte */
    public void sendNorRemoteRequest() {
        // Same as the SGW01 path, except that it sends stateID from the intent and the control
        // type that reQuest holds for the position.
        mStep=1;
        refreshShowView(mStep,true);
        DirectionRequest.sendRemoteControlPlus26(mActivity,false,
                device.getDeviceId(), stateID,reQuest[mPosition], Accessories.ControlValue[mPosition],null,null,
                response -> {
                    if (response.body().value==null){
                        return;
                    }
                    String deviceId = (String) response.body().value;
                    //启动回调
                    new Handler().postDelayed(() -> {
                        getTerminalRepply(deviceId,device.getDeviceId());
                    },1000);
                });
    }
    /*发送log uuid id */
    public void getTerminalRepply( final String commandID,final String deviceID) {
        // Polls the host's reply to a command. The first "0" reply moves the screen from step 1 to
        // step 2 and starts the counter. Later "0" replies only poll again every 2 seconds while
        // the counter runs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("commandID", commandID);
        params.put("deviceID", deviceID);
        OkUtil.postRequest(ResouceConstants.getTerminalRepply(), mActivity,mContext, params, new JsonCallback<ResponseBean>(mActivity,false) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // A null value ends polling and leaves the screen unchanged.
                if (response.body().value==null){
                    return;
                }
                String commandReply = (String) response.body().value;
                // An empty reply counts as failure. From step 1 it shows the step 2 fault panel,
                // and from step 2 the step 3 failure panel. From mStep 100 the step becomes 101,
                // which refreshShowView ignores.
                if (response == null || TextUtils.isEmpty(commandReply) ) {
                    degreeIsRun=false;
                    mStep++;
                    refreshShowView(mStep,false);
                    return;
                }
                //0 终端还未回复，继续调用日志接口 等待回复
                //1 添加成功 UI显示成功
                //2 添加失败 UI显示失败
                //3 重复对码 提示后继续等待回复
                //32 终端已经断线 UI显示失败
                switch (commandReply) {
                    case"0":
                       if(mStep==1){ //只执行一次
                           mStep++;
                           refreshShowView(mStep,true);
                           startDegree();//开始计时
                       }
                       // Stops polling once a result, the timeout or a cancel has cleared the
                       // flag.
                       if(!degreeIsRun)return;
                       new Handler().postDelayed(() -> {
                           getTerminalRepply(commandID,deviceID);
                       },2000);
                        break;
                    case"1":
                        mStep=100;//禁止跳转
                        degreeIsRun=false;
                        refreshShowView(3,true);
                        break;
                    case"2":
                        mStep=100;//禁止跳转
                        degreeIsRun=false;
                        refreshShowView(3,false);
                        break;
                    case"3":
                        ToastUtils.toastShort(mContext, getString(R.string.Repeat_code));
                        if(!degreeIsRun)return;
                        new Handler().postDelayed(() -> {
                            getTerminalRepply(commandID,deviceID);
                        },3000);
                        break;
                    case"32":
                        degreeIsRun=false;
                        // For a disconnected host, anything before the waiting stage shows the
                        // step 2 fault panel. From the waiting stage on, including after a result
                        // (mStep 100), it shows the step 3 failure panel.
                        mStep=mStep>=2?3:2;
                        refreshShowView(mStep,false);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /*发送nor log uuid id */
    public void getNorTerminalRepply( final String commandID,final String deviceID) {
        // Follows the same rules as getTerminalRepply, with these differences: there is no
        // repeated-pairing case, and a failure also shows a toast. The empty and "32" replies also
        // leave the counter flag set. Its "0" case keeps polling through getTerminalRepply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("commandID", commandID);
        params.put("deviceID", deviceID);
        OkUtil.postRequest(ResouceConstants.getTerminalRepply(), mActivity,mContext, params, new JsonCallback<ResponseBean>(mActivity,false) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().value==null){
                    return;
                }
                String commandReply = (String) response.body().value;
                if (response == null || TextUtils.isEmpty(commandReply) ) {
                    mStep++;
                    refreshShowView(mStep,false);
                    return;
                }
                //0 终端还未回复，继续调用日志接口 等待回复
                //1 添加成功 UI显示成功
                //2 添加失败 UI显示失败并提示
                //32 终端已经断线 UI显示失败
                switch (commandReply) {
                    case"0":
                        if(mStep==1){ //只执行一次
                            mStep++;
                            refreshShowView(mStep,true);
                            startDegree();//开始计时
                        }
                        if(!degreeIsRun)return;
                        new Handler().postDelayed(() -> {
                            getTerminalRepply(commandID,deviceID);
                        },2000);
                        break;
                    case"1":
                        mStep=100;//禁止跳转
                        degreeIsRun=false;
                        refreshShowView(3,true);
                        break;
                    case"2":
                        mStep=100;//禁止跳转
                        degreeIsRun=false;
                        refreshShowView(3,false);
                        ToastUtils.toastShort(mContext,getString(R.string.tip_wxdm_study));
                        break;
                    case"32":
                        mStep=mStep>=2?3:2;
                        refreshShowView(mStep,false);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Handles both cancel buttons: it stops the counter and leaves with result 100006.
        degreeIsRun=false;
        setResult(100006);
        finish();
    }
    /*发送wifi DMreomte */
    public void sendStopDmRemoteRequest() {
        // Stop command for SGW01 hosts: state "0", control type "28" and value "0". The response
        // is ignored.
        DirectionRequest.sendRemoteControlPlus26(mActivity,false,
                device.getDeviceId(), "0",ControlType, "0",null,null,
            response -> {
            });
    }
    /*发送nor reomte */
    public void sendStopNorRemoteRequest() {
        // Stop command for other hosts, using the stop control type for the position. The response
        // is ignored.
        DirectionRequest.sendRemoteControl(this,false,
                device.getDeviceId(), "0", Nor_StopControlType[mPosition],
             response -> {
             });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            degreeIsRun=false;
            setResult(100006);
            finish();
            // Returns here, after stopping the counter and finishing, without passing the back key
            // to the parent.
            return false; //不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 根据图片的长宽比例调整高度
     */
    private void adjustSdv(SimpleDraweeView sdv, int width, int height) {
        // The view must sit in a LinearLayout, because its params are cast to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sdv.getLayoutParams();
        layoutParams.width = width;
        // Sets the view to the decoded image's pixel size. For example, an 800x600 image gives
        // width 800 and height 600.
        int mRealNameHeight = (int) (height / (float) width *width);
        layoutParams.height = mRealNameHeight;
        sdv.setLayoutParams(layoutParams);
    }

}
