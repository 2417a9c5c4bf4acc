/*
 * Runs a live view of one networked camera, whose id, password, permissions and defence state come
 * from the state object held in IpcCenter. onCreate reads that state, builds the control bars and
 * places a P2PHandler call one second later. From then on, RxBus events from the SDK drive the
 * screen: accept starts audio and playback, ready starts the view, native code 10 hides the
 * waiting overlay, and reject codes lead to a password retry or a reconnect. Each toggle (mute,
 * talk, record, pause, arm) keeps one boolean and mirrors it onto both the vertical and the
 * horizontal button through setSelected. The session is ended in onStop, or in onPause when the
 * page is finishing, and onRestart places a new call.
 */
package com.cydavex.ipc.device.player;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;
import com.cydavex.ipc.device.RecordFilesActivity;
import com.cydavex.ipc.device.setting.DeviceSettingActivity;
import com.cydavex.ipc.sdk.P2PConnect;
import com.cydavex.ipc.sdk.SettingListener;
import com.cydavex.ipc.sharedev.GuestListActivity;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.IpcCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.data.LinkageInfo;
import com.cydavex.utils.globe.PlaySoundUtil;
import com.cydavex.utils.ipcentity.DenfenceInfo;
import com.cydavex.utils.ipcentity.FriendStateInfo;
import com.cydavex.utils.ipcentity.RejectInfo;
import com.cydavex.utils.ipcentity.SDCardInfo;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.ProgressUtils;
import com.cydavex.utils.widget.RoundMenuView;
import com.cydavex.wifi.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 摄像头远程监控页面
 **/
public class MonitoerActivity extends BaseMonitorActivity {

    /**
     * 1 means portrait and 2 means landscape; onConfigurationChanged and the buttons that rotate
     * the screen write it, while changeControl and onKeyDown read it to decide what a tap or Back
     * does.
     */
    private int ScrrenOrientation;//屏幕方向
    int window_width, window_height;//屏幕宽度和高度
    /**
     * Tracked only by the orientation sensor listener, apart from ScrrenOrientation, so the
     * listener requests a rotation only once each time the device enters the other angle band.
     */
    private boolean mIsLand = false;//屏幕方向
    /**
     * Starts false and is flipped only by changeControl, so the first tap on the video in
     * landscape shows the horizontal bars and the next tap hides them.
     */
    private boolean isShowMenu = false;//是否显示菜单
    private boolean isRecordVideo = false;//是否录像
    private boolean isMute = false;//是否静音
    /**
     * Music-stream level captured at the moment of muting; unmuting writes it back, so a level of
     * 7 goes to 0 and later returns to 7.
     */
    private int volumeBeforeMute;
    private boolean isSpeak = false;//是否讲话
    private boolean isArm = false;//是否已布防
    private boolean isPauseMovie = false;//是否暂停
    private boolean isSDexist = false;//是否有内存卡
    /**
     * Read from the "IsViewMute" preference; when true, initUI toggles mute once right after
     * placing the first call.
     */
    private boolean isFirstMute = false;//首次监控是否静音
    String str_userID;//用户id
    String str_devciePwd;//设备密码
    String str_permission;//权限
    String str_deviceId;//设备id
    String str_deviceName;//设备名称
    private String pathName = "";//录像路径
    /**
     * Counts rejections with reason code 0 so that the stored password is tried only once before
     * the password dialog appears; onResume and every dialog path reset it to 0.
     */
    int clound_NO = 0;//判断输入密码次数
    protected ProgressUtils progressDialog;//加载框
    /**
     * Set by the first Back press in portrait and cleared again 2 seconds later, so only a second
     * press inside that window leaves the page.
     */
    private boolean isExit = false;//再按一次退出标志

    /**
     * The same object is written back into IpcCenter whenever the password changes, so other pages
     * that read IpcCenter see the new value.
     */
    FriendStateInfo stateInfo;//获取保存的设备信息
    /**
     * Reused as scratch for each of the four direction items; after RoundPointView it points at
     * the last item added.
     */
    RoundMenuView.RoundMenu roundMenu;//转动控制
    /**
     * Kept in a field so the delayed cleanup after a snapshot can cancel whichever preview
     * animation was started last.
     */
    ScaleAnimation scaleAnimation2;//拍照效果
    OrientationEventListener mOrientationEventListener;//屏幕旋转监听
    @BindView(R.id.rl_p2pview)
    RelativeLayout rlP2pview;
    @BindView(R.id.ll_device_player)
    LinearLayout llDevicePlayer;
    @BindView(R.id.rl_prgError)
    RelativeLayout rlPrgError;
    //======竖屏========
    @BindView(R.id.ll_device_player_vertical_top_bar)
    LinearLayout llDevicePlayerVerticalTopBar;
    @BindView(R.id.iv_vertical_top_back)
    ImageView ivVerticalTopBack;
    @BindView(R.id.tv_vertical_top_bar)
    TextView tvVerticalTopBar;
    @BindView(R.id.iv_verticaltop_right_share)
    ImageView ivVerticaltopRightShare;
    @BindView(R.id.iv_verticaltop_right_menu)
    ImageView ivVerticaltopRightMenu;
    @BindView(R.id.ll_device_player_vertical_renshu)
    LinearLayout llDevicePlayerVerticalRenshu;
    @BindView(R.id.tv_device_player_vertical_number)
    TextView tvDevicePlayerVerticalNumber;
    @BindView(R.id.tv_device_player_vertical_speed)
    TextView tvDevicePlayerVerticalSpeed;
    @BindView(R.id.iv_device_player_vertical_linkage)
    ImageView ivDevicePlayerVerticalLinkage;
    @BindView(R.id.iv_device_player_vertical_sos)
    ImageView ivDevicePlayerVerticalSos;
    @BindView(R.id.iv_device_player_vertical_arm)
    ImageView ivDevicePlayerVerticalArm;
    @BindView(R.id.iv_device_player_vertical_door)
    ImageView ivDevicePlayerVerticalDoor;
    @BindView(R.id.ll_device_player_bottom_menu)
    LinearLayout llDevicePlayerBottomMenu;
    @BindView(R.id.iv_device_player_vertical_pause)
    ImageView ivDevicePlayerVerticalPause;//暂停
    @BindView(R.id.iv_device_player_vertical_ratio)
    TextView ivDevicePlayerVerticalRatio;//分辨率
    @BindView(R.id.iv_device_player_vertical_volume)
    ImageView ivDevicePlayerVerticalVolume;//是否静音
    @BindView(R.id.iv_device_player_vertical_recording)
    ImageView ivDevicePlayerVerticalRecording;//是否讲话
    @BindView(R.id.iv_device_player_vertical_cut)
    ImageView ivDevicePlayerVerticalCut;//抓拍
    @BindView(R.id.iv_device_player_full_vertical_playback)
    ImageView ivDevicePlayerFullVerticalPlayback;//回放
    @BindView(R.id.iv_shutter_photo)
    ImageView ivShutterPhoto;//抓拍快门
    @BindView(R.id.iv_device_player_vertical_full_screen)
    ImageView ivDevicePlayerVerticalFullScreen;//全屏
    @BindView(R.id.iv_device_player_vertical_video)
    ImageView ivDevicePlayerVerticalVideo;//是否录像
    @BindView(R.id.round_view)
    RoundMenuView round_view;
    //=======横屏======
    @BindView(R.id.ll_device_player_horizontal_topBar)
    LinearLayout llDevicePlayerHorizontalTopBar;//顶部
    @BindView(R.id.iv_horizontal_top_back)
    ImageView ivHorizontalTopBack;//返回
    @BindView(R.id.tv_horizontal_top_bar)
    TextView tvHorizontalTopBar;//标题
    @BindView(R.id.iv_horizontal_top_right_menu)
    ImageView ivHorizontalTopRightMenu;//菜单
    @BindView(R.id.ll_device_player_horizontal_renshu)
    LinearLayout llDevicePlayerHorizontalRenshu;//人数
    @BindView(R.id.tv_device_player_horizontal_number)
    TextView tvDevicePlayerHorizontalNumber;
    @BindView(R.id.tv_device_player_horizontal_speed)
    TextView tvDevicePlayerHorizontalSpeed;//流量
    @BindView(R.id.iv_device_player_horizonta_linkage)
    ImageView ivDevicePlayerHorizontaLinkage;//关联状态
    @BindView(R.id.iv_device_player_horizontal_sos)
    ImageView ivDevicePlayerHorizontalSos;
    @BindView(R.id.iv_device_player_horizonta_arm)
    ImageView ivDevicePlayerHorizontaArm;//布防
    @BindView(R.id.iv_device_player_horizonta_door)
    ImageView ivDevicePlayerHorizontaDoor;
    @BindView(R.id.ll_device_player_horizontal_menu)
    LinearLayout llDevicePlayerHorizontalMenu;//底部菜单
    @BindView(R.id.iv_device_player_horizontal_pause)
    ImageView ivDevicePlayerHorizontalPause;
    @BindView(R.id.iv_device_player_horizontal_ratio)
    TextView ivDevicePlayerHorizontalRatio;
    @BindView(R.id.iv_device_player_horizontal_volume)
    ImageView ivDevicePlayerHorizontalVolume;
    @BindView(R.id.iv_device_player_horizontal_recording)
    ImageView ivDevicePlayerHorizontalRecording;
    @BindView(R.id.iv_device_player_horizontal_cut)
    ImageView ivDevicePlayerHorizontalCut;
    @BindView(R.id.iv_device_player_full_horizontal_playback)
    ImageView ivDevicePlayerFullHorizontalPlayback;
    @BindView(R.id.iv_device_player_horizontal_half_screen)
    ImageView ivDevicePlayerHorizontalHalfScreen;
    @BindView(R.id.iv_device_player_horizontal_video)
    ImageView ivDevicePlayerHorizontalVideo;
    @BindView(R.id.prg_monitor)
    ProgressBar prgMonitor;
    @BindView(R.id.tx_wait_for_connect)
    TextView txWaitForConnect;
    @BindView(R.id.btn_refrash)
    Button btnRefrash;
    @BindView(R.id.tx_monitor_error)
    TextView txMonitorError;
    @BindView(R.id.ll_device_player_point)
    LinearLayout llDevicePlayerPoint;
    @BindView(R.id.tv_device_player_look_poiont)
    TextView tvDevicePlayerLookPoiont;

    /**
     * Background of the recording-point label; it is started when recording begins and stopped
     * when it ends, and it is only assigned when the password is not "0".
     */
    AnimationDrawable animationDrawable;
    /**
     * Non-null only when a linkage record exists for this camera id; it controls whether the door
     * buttons are visible and supplies the devId that setAutoDoor targets.
     */
    LinkageInfo linkageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the window draws its own status bar background, so the colour set
        // here shows behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorNone));
        }
        setContentView(R.layout.activity_monitoer);
        // Views must be bound before getLastClassInent and initUI run, because both write to the
        // bound title, arm and button views.
        ButterKnife.bind(this);
        // The timer handler writes network speed only through tvSudu, so the speed appears on the
        // vertical label alone.
        tvSudu = tvDevicePlayerVerticalSpeed;
        setStatusBarColors();
        // Must be read before getLastClassInent and initUI, which both dereference stateInfo.
        stateInfo = IpcCenter.getInstance().getStateInfo();
        // Registration lets every @Subscribe method below receive SDK events; onDestroy
        // unregisters, so no event reaches a destroyed page.
        RxBus.get().register(this);
        getLastClassInent();
        // Stays true while this page is open and is cleared on the double-Back exit and in
        // onDestroy.
        AlarmSmartConstants.System_Set.isMonitor = true;
        //控制ui
        initUI();
        //获取分辨率
        getScreenWithHeigh();
        //屏幕旋转监听
        initData();
        // Builds the four-item direction wheel; each item sends one control value to the camera.
        RoundPointView();
        // The first tick fires after 6 s and then every 3 s; the task runs on the Timer thread, so
        // it only posts a message and the handler updates the view on the main thread.
        timer.schedule(timerTask, 6000, 3000);

    }

    /**
     * 读取设备信息和设置
     */
    private void getLastClassInent() {
        str_userID = SPUtils.getInstance().getString("UserId");
        isFirstMute = SPUtils.getInstance().getBoolean("IsViewMute");
        // Defaults to 0; vRetPostFromeNative turns it into a video mode once, on the first
        // successful connection.
        int_sharpNess = SPUtils.getInstance().getInt("Sharpness", 0);
        //保存的设备信息
        if (stateInfo != null) {
            str_deviceId = stateInfo.getContactIds();
            str_devciePwd = stateInfo.getStr_devciePwd();
            str_permission = stateInfo.getPermission();
            str_deviceName = stateInfo.getRemarkName();
            // Armed only when the stored defence state is exactly 1; any other value counts as
            // disarmed.
            isArm = stateInfo.getDefenceState() == 1;
        }
        tvHorizontalTopBar.setText(str_deviceName);
        tvVerticalTopBar.setText(str_deviceName);
        ivDevicePlayerHorizontaArm.setSelected(isArm);
        ivDevicePlayerVerticalArm.setSelected(isArm);
        // The device id must be decimal digits, since Integer.parseInt throws
        // NumberFormatException otherwise; the one-element arrays pair that id with the stored
        // library version, and the count 1 matches their length.
        MediaPlayer.setP2PLibVersion(new int[]{Integer.parseInt(str_deviceId)}, new short[]{
                stateInfo.getP2pLibVersion(),
        }, 1);
    }

    private void initUI() {
        // Snapshots stay disabled until native code 10 reports a working connection and
        // vRetPostFromeNative enables both buttons.
        ivDevicePlayerHorizontalCut.setEnabled(false);
        ivDevicePlayerVerticalCut.setEnabled(false);
        Log.e("请求的id", str_deviceId);
        // Owners, and users whose permission string is "0", keep every control; anyone else loses
        // the settings menu, plus playback, the direction wheel, audio/talk and arming wherever
        // the matching stateInfo flag is false.
        if (stateInfo.isOwner() | stateInfo.getPermission().equals("0")) {
        } else {
            ivVerticaltopRightMenu.setVisibility(View.GONE);
            ivHorizontalTopRightMenu.setVisibility(View.GONE);
            if (!stateInfo.isPlayBack()) {
                ivDevicePlayerFullHorizontalPlayback.setVisibility(View.INVISIBLE);
                ivDevicePlayerFullVerticalPlayback.setVisibility(View.INVISIBLE);
            }//回放
            if (!stateInfo.isBasePermission()) {
            }//基本权限
            if (!stateInfo.isTurnDirection()) {
                round_view.setVisibility(View.INVISIBLE);
            }//是否转向
            if (!stateInfo.isSpeak()) {
                ivDevicePlayerHorizontalVolume.setVisibility(View.GONE);
                ivDevicePlayerVerticalVolume.setVisibility(View.GONE);
                ivDevicePlayerHorizontalRecording.setVisibility(View.GONE);
                ivDevicePlayerVerticalRecording.setVisibility(View.GONE);
            }
            if (!stateInfo.isArmPer()) {
                ivDevicePlayerVerticalArm.setVisibility(View.GONE);
                ivDevicePlayerHorizontaArm.setVisibility(View.GONE);
            }
        }
        // The door buttons appear only when a linkage record matches this camera id, which ensures
        // linkageInfo is non-null whenever setAutoDoor can be reached.
        linkageInfo = DataManager.findLinkageByipcID(this, str_deviceId);
        if (linkageInfo != null) {
            ivDevicePlayerVerticalDoor.setVisibility(View.VISIBLE);
            ivDevicePlayerHorizontaDoor.setVisibility(View.VISIBLE);
        } else {
            ivDevicePlayerVerticalDoor.setVisibility(View.GONE);
            ivDevicePlayerHorizontaDoor.setVisibility(View.GONE);
        }
        // pView is inherited from BaseMonitorActivity and is assigned here, before vP2PREADY or
        // onConfigurationChanged can use it.
        pView = (P2PView) findViewById(R.id.p2pview);
        initP2PView(7, 1);
        // The window size measured here is handed to initScaleView; getScreenWithHeigh measures
        // the width again separately for the portrait player height.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        window_height = dm.heightPixels;
        window_width = dm.widthPixels;
        initScaleView(this, window_width, window_height);
        // Talk starts off, and changeSpeakState keeps setMute(true) for that state, so this call
        // matches isSpeak being false.
        setMute(true);
        // The page always starts in portrait, which is the state changeControl and onKeyDown
        // expect before any rotation happens.
        ScrrenOrientation = 1;
        // With password "0" no call is made; confirming the dialog closes the page, and
        // animationDrawable and progressDialog are left unassigned on this path.
        if (str_devciePwd.equals("0")) {  //分享用户密码默认为0
            CommanDialog.showInformationDialog(getString(R.string.tishi), getString(R.string.share_no_tips), getSupportFragmentManager(), new DialogClickface() {
                @Override
                public void onclickOk() {
                    finish();
                }

                @Override
                public void onClickCancel() {
                }
            });
        } else {
            // The call is placed after a one-second delay; the same argument list (user id,
            // password, device id twice) is repeated for every reconnect in this class.
            new Handler().postDelayed(() -> {
                P2PHandler.getInstance().call(str_userID, str_devciePwd, true, 1, str_deviceId, "", "", 2, str_deviceId, 0);
                rlPrgError.setVisibility(View.VISIBLE);
                // Starting muted is done by toggling, so changeMuteState saves the current music
                // volume before it sets the volume to 0.
                if (isFirstMute) {
                    changeMuteState();//默认静音
                }
            }, 1000);
            animationDrawable = (AnimationDrawable) tvDevicePlayerLookPoiont.getBackground();
            progressDialog = new ProgressUtils(this, R.style.custom_dialog2);
            // Marked as playing until onDestroy clears the flag.
            P2PConnect.setPlaying(true);
        }
    }

    private void RoundPointView() {
        // The four items send control values 3, 1, 2 and 0, in the order they are added to the
        // wheel, and all share the same icon.
        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_big_right2);
        roundMenu.onClickListener = (View v) -> {
            MediaPlayer.getInstance().native_p2p_control(3);
        };
        round_view.addRoundMenu(roundMenu);
        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_big_right2);
        roundMenu.onClickListener = (View v) -> {
            MediaPlayer.getInstance().native_p2p_control(1);
        };
        round_view.addRoundMenu(roundMenu);
        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_big_right2);
        roundMenu.onClickListener = (View v) -> {
            MediaPlayer.getInstance().native_p2p_control(2);
        };
        round_view.addRoundMenu(roundMenu);
        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_big_right2);
        roundMenu.onClickListener = (View v) -> {
            MediaPlayer.getInstance().native_p2p_control(0);
        };
        round_view.addRoundMenu(roundMenu);
        // The centre button is drawn with the given colours and ratio, and its click handler does
        // nothing.
        round_view.setCoreMenu(Color.parseColor("#000000"), Color.parseColor("#000000"), Color.parseColor("#ffffff"), 3, 0.3, BitmapFactory.decodeResource(getResources(), R.color.colorBlack), (View v) -> {
        });
    }

    int int_sharpNess;

    private void initData() {
        mOrientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Sensor angles 0–30 and 330–359 count as upright and 230–310 as landscape, so 10
                // or 340 gives portrait and 270 gives landscape; angles in the gaps, and -1 when
                // the device lies flat, change nothing, which keeps the screen from flipping at
                // the boundaries.
                if ((orientation >= 0 && orientation <= 30) || orientation >= 330) {
                    if (mIsLand) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mIsLand = false;
                        // Portrait uses the half-screen layout and landscape uses full screen; the
                        // flag stops the same request from being repeated on every sensor update.
                        setHalfScreen(true);
                    }
                } else if (orientation >= 230 && orientation <= 310) {
                    if (!mIsLand) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        mIsLand = true;
                        setHalfScreen(false);
                    }
                }
            }
        };
        // Listening starts here and stops in onDestroy.
        mOrientationEventListener.enable();
    }

    @Subscribe(tags = {
            @Tag("ACK_vRetGetSDCard"),
            @Tag("ACK_vRetSetRemoteDefence"),
    })
    public void CommandSendStatus(Integer result) {
        // Result 9997 leaves the progress dialog showing; every other result is logged and closes
        // the dialog.
        if (result != 9997) {
            Log.e("CommandSendStatus: ", result + "");
            if (progressDialog != null) progressDialog.dismiss();
        }
    }

    //接收连接成功
    @Subscribe(tags = {@Tag("vP2PACCEPT")})
    public void vP2PACCEPT(int[] param) {
        // The two values are stored statically on P2PView, and onConfigurationChanged later reads
        // them to choose half or full screen in landscape.
        P2PView.type = param[0];
        P2PView.scale = param[1];
        P2PHandler.getInstance().openAudioAndStartPlaying(1);
    }

    @Subscribe(tags = {@Tag("vP2PREADY")})
    public void vP2PREADY(Integer param) {
        // The view starts only after the SDK reports that it is ready.
        pView.sendStartBrod();
    }

    /**
     * Ensures the saved sharpness is sent only on the first code-10 event in this page's life, so
     * later reconnects keep whatever mode the user has chosen since.
     */
    int index_HD = 0;

    @Subscribe(tags = {@Tag("vRetPostFromeNative")})
    public void vRetPostFromeNative(Integer param) {
        // Code 10 removes the waiting overlay and enables snapshots; sharpness 0, 1 and 2 map to
        // modes 5, 6 and 7, which vRetPlaySize shows as SD, LD and HD, and any other saved value
        // sends nothing.
        if (param == 10) {//10-连接成功
            rlPrgError.setVisibility(View.GONE);
            ivDevicePlayerHorizontalCut.setEnabled(true);
            ivDevicePlayerVerticalCut.setEnabled(true);
            if (index_HD < 1) {
                index_HD += 1;
                if (int_sharpNess == 0) {
                    P2PHandler.getInstance().setVideoMode(5);
                } else if (int_sharpNess == 1) {
                    P2PHandler.getInstance().setVideoMode(6);
                } else if (int_sharpNess == 2) {
                    P2PHandler.getInstance().setVideoMode(7);
                }
            }
        }
    }

    /**
     * 连接被拒绝：0需重新输入密码，10重连一次
     */
    @Subscribe(tags = {@Tag("vP2PREJECT")})
    public void vP2PREJECT(RejectInfo info) {
        // Code 0: on the first rejection the password saved under contactId+"INPUTPWD" is tried if
        // it is non-empty, with clound_NO now 1; a second code-0 rejection resets the counter and
        // opens the dialog. An empty saved password goes straight to the dialog.
        if (info.getReason_code() == 0) {
            if (clound_NO == 0) {
                String psw = SPUtils.getInstance().getString(stateInfo.getContactIds() + "INPUTPWD");
                clound_NO++;
                if (!psw.equals("")) {
                    // The adopted password is written into stateInfo and IpcCenter, so later calls
                    // and other pages use it.
                    str_devciePwd = psw;
                    stateInfo.setStr_devciePwd(psw);
                    IpcCenter.getInstance().setStateInfo(stateInfo);
                    SettingListener.setMonitorID(str_deviceId);
                    P2PHandler.getInstance().call(str_userID, str_devciePwd, true, 1, str_deviceId, "", "", 2, str_deviceId, 0);
                    rlPrgError.setVisibility(View.VISIBLE);
                } else {
                    clound_NO = 0;
                    showInputPwdDialog();
                }
            } else {
                clound_NO = 0;
                showInputPwdDialog();
            }
        } else if (info.getReason_code() == 10) {
            // Code 10 gets one automatic retry; index_reLink is not reset anywhere here, so only
            // the first code-10 rejection during the page's life retries, and later ones show the
            // refresh button.
            if (index_reLink < 1) {
                index_reLink += 1;
                prgMonitor.setVisibility(View.VISIBLE);
                txWaitForConnect.setVisibility(View.VISIBLE);
                btnRefrash.setVisibility(View.GONE);
                txMonitorError.setVisibility(View.GONE);
                P2PHandler.getInstance().call(str_userID, str_devciePwd, true, 1, str_deviceId, "", "", 2, str_deviceId, 0);
                rlPrgError.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.toastShort(this, getString(R.string.reason_code10));
                prgMonitor.setVisibility(View.GONE);
                txWaitForConnect.setVisibility(View.GONE);
                btnRefrash.setVisibility(View.VISIBLE);
                txMonitorError.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other reason hides the overlay and shows the reason text carried in the event.
            rlPrgError.setVisibility(View.GONE);
            ToastUtils.toastShort(this, info.getReason());
        }
    }

    @Subscribe(tags = {
            @Tag("vRetPlaySize"),
    })
    public void vRetPlaySize(Integer size) {
        // 7 shows HD, 5 SD and 6 LD on both labels; any other size leaves the labels unchanged.
        if (size == 7) {
            ivDevicePlayerHorizontalRatio.setText("HD");
            ivDevicePlayerVerticalRatio.setText("HD");
        } else if (size == 5) {
            ivDevicePlayerHorizontalRatio.setText("SD");
            ivDevicePlayerVerticalRatio.setText("SD");
        } else if (size == 6) {
            ivDevicePlayerHorizontalRatio.setText("LD");
            ivDevicePlayerVerticalRatio.setText("LD");
        }
    }

    @Subscribe(tags = {
            @Tag("vRetPlayNumber"),
    })
    public void vRetPlayNumber(Integer number) {
        // The viewer count is appended to the localized prefix, for example prefix + 3.
        tvDevicePlayerHorizontalNumber.setText(getString(R.string.look_peopel) + number);
        tvDevicePlayerVerticalNumber.setText(getString(R.string.look_peopel) + number);
    }

    @Subscribe(tags = {
            @Tag("EVENT_RET_SET_REMOTE_DEFENCE")
    })
    public void vRetSetRemoteDefenceResult(DenfenceInfo info) {
        // The dialog closes on every result, but state 0 is the only one that flips the arm flag
        // and the stored defence state; for example, stored 1 becomes 0 and both arm buttons are
        // deselected.
        if (progressDialog != null) progressDialog.dismiss();
        if (info.getState() == 0) {
            isArm = !isArm;
            stateInfo.setDefenceState(stateInfo.getDefenceState() == 1 ? 0 : 1);
            ivDevicePlayerHorizontaArm.setSelected(isArm);
            ivDevicePlayerVerticalArm.setSelected(isArm);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The saved language, if one is stored, is applied again on every configuration change,
        // rotation included.
        String language = SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE", "");
        if (!language.equals("")) {
            Utils.switchLanguage(this, language, true);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            if (Build.VERSION.SDK_INT < 19) {
                getWindow().getDecorView().setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // On API 19 and later, landscape hides the status and navigation bars in sticky
                // immersive mode, so a swipe shows them only for a short time.
                int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
            // The vertical bars are hidden here, but the horizontal bars are not shown; they
            // appear only when a tap on the video calls changeControl.
            ScrrenOrientation = 2;
            setHalfScreen(false);
            llDevicePlayerBottomMenu.setVisibility(View.GONE);
            llDevicePlayerVerticalRenshu.setVisibility(View.GONE);
            llDevicePlayerVerticalTopBar.setVisibility(View.GONE);
            // Type 1 with scale 0 keeps the half-screen picture; every other type/scale
            // combination fills the screen. isFullScreen records which of the two was chosen so
            // portrait can undo it.
            if (P2PView.type == 1) {
                if (P2PView.scale == 0) {
                    isFullScreen = false;
                    pView.halfScreen();
                } else {
                    isFullScreen = true;
                    pView.fullScreen();
                }
            } else {
                isFullScreen = true;
                pView.fullScreen();
            }
            // In landscape the player container takes the whole parent.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rlP2pview.setLayoutParams(lp);

        } else {//竖屏
            if (Build.VERSION.SDK_INT < 19) {
                getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
            ScrrenOrientation = 1;
            llDevicePlayerHorizontalRenshu.setVisibility(View.GONE);
            llDevicePlayerHorizontalTopBar.setVisibility(View.GONE);
            llDevicePlayerHorizontalMenu.setVisibility(View.GONE);
            llDevicePlayerVerticalRenshu.setVisibility(View.VISIBLE);
            llDevicePlayerVerticalTopBar.setVisibility(View.VISIBLE);
            llDevicePlayerBottomMenu.setVisibility(View.VISIBLE);
            // Full screen is left only if landscape entered it, which keeps the view from calling
            // halfScreen twice.
            if (isFullScreen) {
                isFullScreen = false;
                pView.halfScreen();
            }
            // The portrait player is 16:9 based on the width measured in onCreate; with integer
            // division a 1080 px width gives 9*1080/16 = 607.
            int height = 9 * screenWidth / 16;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.height = height;
            rlP2pview.setLayoutParams(lp);
        }
    }

    //获取内存卡信息，判断是否有内存卡
    @Subscribe(tags = {@Tag("vRetGetSdCard")})
    public void vRetGetSdCard(SDCardInfo info) {
        // The dialog is closed only if it is showing; state 1 means a card is present.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        isSDexist = info.getState() == 1;
    }

    //抓拍截图
    @Override
    protected void onCaptureScreenResult(boolean success, int result) {
        // The result code is ignored; only the success flag picks which toast is shown.
        if (success) {
            ToastUtils.toastShort(this, getString(R.string.screenshot_success));
        } else {
            ToastUtils.toastShort(this, getString(R.string.screenshot_fail));
        }
    }

    //横屏时切换菜单显示
    public void changeControl() {
        // Acts only in landscape, where one tap shows or hides all three horizontal bars together;
        // in portrait, taps on the video do nothing.
        if (ScrrenOrientation == 2) {//横屏状态下
            isShowMenu = !isShowMenu;
            llDevicePlayerHorizontalRenshu.setVisibility(isShowMenu ? View.VISIBLE : View.GONE);
            llDevicePlayerHorizontalTopBar.setVisibility(isShowMenu ? View.VISIBLE : View.GONE);
            llDevicePlayerHorizontalMenu.setVisibility(isShowMenu ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onP2PViewFilling() {

    }

    @Override
    protected void onExit() {

    }

    @Override
    protected void onVideoPTS(long timestamp) {

    }

    @Override
    protected void turnCamera() {

    }

    @Override
    protected void onP2PViewSingleTap() {
        // Taps on the video only matter through changeControl, so in portrait they have no effect.
        changeControl();
    }

    @Override
    protected void onGoBack() {

    }

    @Override
    protected void onGoFront() {

    }

    @Override
    public int getActivityInfo_2() {
        return 0;
    }

    private int screenWidth;

    /**
     * Only the width is kept in a field; onConfigurationChanged uses it to size the portrait
     * player.
     */
    public void getScreenWithHeigh() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
    }

    @OnClick({R.id.iv_vertical_top_back, R.id.iv_verticaltop_right_share, R.id.iv_verticaltop_right_menu, R.id.iv_device_player_vertical_linkage, R.id.iv_device_player_vertical_sos,
            R.id.iv_device_player_vertical_arm, R.id.iv_device_player_vertical_door, R.id.iv_device_player_vertical_volume, R.id.iv_device_player_vertical_ratio, R.id.iv_device_player_vertical_recording,
            R.id.iv_device_player_vertical_video, R.id.iv_device_player_vertical_full_screen, R.id.iv_device_player_full_vertical_playback, R.id.iv_horizontal_top_back,
            R.id.iv_horizontal_top_right_menu, R.id.iv_device_player_horizonta_linkage, R.id.iv_device_player_horizontal_sos, R.id.iv_device_player_horizonta_arm, R.id.iv_device_player_horizonta_door,
            R.id.iv_device_player_horizontal_recording, R.id.iv_device_player_horizontal_cut, R.id.iv_device_player_full_horizontal_playback,
            R.id.iv_device_player_horizontal_half_screen, R.id.iv_device_player_horizontal_volume, R.id.iv_device_player_vertical_cut, R.id.tv_device_player_vertical_number,
            R.id.tv_device_player_horizontal_speed, R.id.iv_device_player_horizontal_ratio, R.id.iv_device_player_horizontal_video, R.id.iv_device_player_horizontal_pause, R.id.iv_device_player_vertical_pause,
            R.id.tv_device_player_horizontal_number, R.id.tv_device_player_vertical_speed, R.id.btn_refrash, R.id.prg_monitor, R.id.tv_horizontal_top_bar,R.id.rl_prgError,
            R.id.tv_vertical_top_bar, R.id.tx_wait_for_connect, R.id.tx_monitor_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vertical_top_back:
                // The top back button closes the page and also asks for portrait, so the
                // orientation state is left consistent.
                finish();
                ScrrenOrientation = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_verticaltop_right_share:
                // Only owners reach the guest list; the current state is stored in IpcCenter just
                // before it opens.
                if (stateInfo.isOwner()) {
                    Intent intent = new Intent(this, GuestListActivity.class);
                    IpcCenter.getInstance().setStateInfo(stateInfo);
                    startActivity(intent);
                } else {
                    ToastUtils.toastShort(this, getString(R.string.permission_no));
                }
                break;
            case R.id.iv_horizontal_top_back://横屏返回
                ScrrenOrientation = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_verticaltop_right_menu://菜单
            case R.id.iv_horizontal_top_right_menu:
                // Request code 123; the P2P session ends as soon as settings opens, and
                // onActivityResult closes this page when settings returns RESULT_OK (-1).
                // Otherwise onRestart places a new call.
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                startActivityForResult(intent, 123);
                P2PHandler.getInstance().finish();
                break;
            case R.id.iv_device_player_horizontal_half_screen://半屏
                ScrrenOrientation = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            // The pause buttons in both bars share one toggle, so their selected state always
            // agrees.
            case R.id.iv_device_player_horizontal_pause://暂停
            case R.id.iv_device_player_vertical_pause:
                changePauseVideo();
                break;
            case R.id.iv_device_player_horizontal_volume://声音
            case R.id.iv_device_player_vertical_volume:
                // The permission request does not gate the toggle: mute changes right away,
                // whatever the user answers.
                checkCamerPermission();
                changeMuteState();
                break;
            case R.id.iv_device_player_horizontal_recording://对讲
            case R.id.iv_device_player_vertical_recording:
                checkCamerPermission();
                changeSpeakState();
                break;
            case R.id.iv_device_player_vertical_cut://抓拍
                // One time string names both the file given to the SDK and the preview that Glide
                // loads 300 ms later, so the two names must stay built from the same value.
                final long curTime1 = System.currentTimeMillis();
                ivShutterPhoto.setVisibility(View.VISIBLE);
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss", Locale.getDefault());
                Date date1 = new Date(curTime1);
                String time1 = formatter1.format(date1);
                P2PHandler.getInstance().setScreenShotpath(Utils.getScreenShotPath(), "gwell_" + time1 + ".jpg");
                PlaySoundUtil.playShutter();
                captureScreen(-1);
                // Once the image loads, the preview shrinks to 20% of its size toward its
                // bottom-left corner (pivot x 0, y equal to the view height) over 1.2 s and stays
                // there; returning false lets Glide still set the image.
                new Handler().postDelayed(() -> Glide.with(MonitoerActivity.this).load(Environment.getExternalStorageDirectory().getPath() + File.separator + "screenshot" + File.separator + "gwell_" + time1 + ".jpg").listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        scaleAnimation2 = new ScaleAnimation(1, 0.2f, 1, 0.2f, 0, ivShutterPhoto.getHeight() / 1f);// 设置动画效果
                        scaleAnimation2.setDuration(1200);
                        scaleAnimation2.setFillAfter(true);
                        scaleAnimation2.setFillBefore(false);
                        ivShutterPhoto.startAnimation(scaleAnimation2);
                        return false;
                    }
                }).into(ivShutterPhoto), 300);
                // After 4 s the preview is cleared and hidden whether or not the load succeeded.
                new Handler().postDelayed(() -> {
                    if (scaleAnimation2 != null) {
                        scaleAnimation2.cancel();
                    }
                    ivShutterPhoto.clearAnimation();
                    ivShutterPhoto.setVisibility(View.GONE);
                }, 4000);
                break;
            case R.id.iv_device_player_horizontal_cut://抓拍
                // Same flow as the vertical snapshot, except that the shutter sound plays after
                // the capture and the preview is hidden after 4.5 s.
                ivShutterPhoto.setVisibility(View.VISIBLE);
                final long curTime = System.currentTimeMillis();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss", Locale.getDefault());
                Date date2 = new Date(curTime);
                String time2 = formatter.format(date2);
                P2PHandler.getInstance().setScreenShotpath(Utils.getScreenShotPath(), "gwell_" + time2 + ".jpg");
                captureScreen(-1);
                PlaySoundUtil.playShutter();
                new Handler().postDelayed(() -> Glide.with(MonitoerActivity.this).load(Environment.getExternalStorageDirectory().getPath() + File.separator + "screenshot" + File.separator + "gwell_" + time2 + ".jpg").listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        scaleAnimation2 = new ScaleAnimation(1, 0.2f, 1, 0.2f, 0, ivShutterPhoto.getHeight() / 1f);// 设置动画效果
                        scaleAnimation2.setDuration(1200);
                        scaleAnimation2.setFillAfter(true);
                        scaleAnimation2.setFillBefore(false);
                        ivShutterPhoto.startAnimation(scaleAnimation2);
                        return false;
                    }
                }).into(ivShutterPhoto), 300);
                new Handler().postDelayed(() -> {
                    if (scaleAnimation2 != null) {
                        scaleAnimation2.cancel();
                    }
                    ivShutterPhoto.clearAnimation();
                    ivShutterPhoto.setVisibility(View.GONE);
                }, 4500);
                break;
            case R.id.iv_device_player_vertical_full_screen://全屏
                // Only the orientation is requested here; the layout change itself happens in
                // onConfigurationChanged.
                ScrrenOrientation = 2;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.iv_device_player_vertical_video:
            case R.id.iv_device_player_horizontal_video:
                startMoniterRecoding();
                break;
            case R.id.iv_device_player_full_horizontal_playback://回放
            case R.id.iv_device_player_full_vertical_playback:
                // Opening playback ends the live session and closes this page, so returning from
                // the list does not come back to a live view.
                Intent intentPlay = new Intent(this, RecordFilesActivity.class);
                startActivity(intentPlay);
                P2PHandler.getInstance().finish();
                finish();
                break;
            case R.id.iv_device_player_horizonta_arm://布防
            case R.id.iv_device_player_vertical_arm:
                changeArmState();
                break;
            case R.id.iv_device_player_horizonta_door:
            case R.id.iv_device_player_vertical_door:
                showLinkageClickDialog();
                break;
            case R.id.tv_device_player_horizontal_number:
            case R.id.tv_device_player_vertical_speed:
            case R.id.tv_device_player_horizontal_speed:
            case R.id.tv_device_player_vertical_number:
                break;
            case R.id.iv_device_player_horizontal_ratio:
                showPopWindow(ivDevicePlayerHorizontalRatio);
                break;
            case R.id.iv_device_player_vertical_ratio:
                showPopWindow(ivDevicePlayerVerticalRatio);
                break;
            case R.id.iv_device_player_horizontal_sos:
            case R.id.iv_device_player_horizonta_linkage:
            case R.id.iv_device_player_vertical_sos:
            case R.id.iv_device_player_vertical_linkage:
                break;
            // Shows the same waiting state as the code-10 retry and then places a new call.
            case R.id.btn_refrash:
                prgMonitor.setVisibility(View.VISIBLE);
                txWaitForConnect.setVisibility(View.VISIBLE);
                btnRefrash.setVisibility(View.GONE);
                txMonitorError.setVisibility(View.GONE);
                P2PHandler.getInstance().call(str_userID, str_devciePwd, true, 1, str_deviceId, "", "", 2, str_deviceId, 0);
                rlPrgError.setVisibility(View.VISIBLE);
                break;
            case R.id.tx_wait_for_connect:
                break;
            case R.id.tx_monitor_error:
                break;
            case R.id.prg_monitor:
                break;
            case R.id.rl_prgError:
                break;
            case R.id.tv_horizontal_top_bar:
                break;
            case R.id.tv_vertical_top_bar:
                break;
        }
    }

    /**
     * 显示关联弹窗
     */
    private void showLinkageClickDialog() {
        // Each of the four options maps to setAutoDoor with index 0 to 3, and any click closes the
        // dialog; the view is built only when the dialog asks for its content.
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.show(getSupportFragmentManager(), null);
        dialogUtil.setCancelable(true);
        dialogUtil.setDialogListener((LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_linkage, container, false);
            View.OnClickListener listener = (View view1) -> {
                switch (view1.getId()) {
                    case R.id.tv_dialog_linkage_01:
                        setAutoDoor(0);
                        break;
                    case R.id.tv_dialog_linkage_02:
                        setAutoDoor(1);
                        break;
                    case R.id.tv_dialog_linkage_03:
                        setAutoDoor(2);
                        break;
                    case R.id.tv_dialog_linkage_04:
                        setAutoDoor(3);
                        break;
                    default:
                        break;
                }
                dialogUtil.dismiss();
            };
            TextView tv01 = view.findViewById(R.id.tv_dialog_linkage_01);
            TextView tv02 = view.findViewById(R.id.tv_dialog_linkage_02);
            TextView tv03 = view.findViewById(R.id.tv_dialog_linkage_03);
            TextView tv04 = view.findViewById(R.id.tv_dialog_linkage_04);
            tv01.setOnClickListener(listener);
            tv02.setOnClickListener(listener);
            tv03.setOnClickListener(listener);
            tv04.setOnClickListener(listener);
            return view;
        });
    }

    /**
     * 发送远程控制指令
     */
    private void setAutoDoor(int index) {
        // Indexes 0–3 select commands "32" to "35" for the linked device's devId; any other index
        // would throw ArrayIndexOutOfBoundsException, but only 0–3 are passed.
        String[] str_index = new String[]{"32", "33", "34", "35"};
        DirectionRequest.sendRemoteControl(this, true, linkageInfo.devId, "0", str_index[index], null, response -> {
            // A null value is ignored; otherwise the value is turned into text and parsed, so it
            // must print as a whole number: 0 shows success and anything else shows failure.
            if (response.body().value == null) {
                return;
            }
            if (Integer.parseInt(String.valueOf(response.body().value)) == 0) {
                ToastUtils.toastShort(this, getString(R.string.set_success));
            } else {
                ToastUtils.toastShort(this, getString(R.string.set_defeat));
            }
        });
    }

    //显示清晰度
    private void showPopWindow(final TextView view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_qingxidu, null);
        // 创建PopupWindow对象
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setContentView(contentView);
        //分别获取popwindow布局文件的控件
        TextView tvPopSD = (TextView) contentView.findViewById(R.id.tv_pop_SD);
        TextView tvPopLD = (TextView) contentView.findViewById(R.id.tv_pop_LD);
        TextView tvPopHD = (TextView) contentView.findViewById(R.id.tv_pop_HD);
        pop.setBackgroundDrawable(new BitmapDrawable());//点击外部区域pop消失
        pop.setOutsideTouchable(true);
        // 获取控件在屏幕中的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Measuring with unspecified sizes gives the popup's wrap-content size before it is shown,
        // which the position below needs.
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // The popup is centred over the anchor and raised 60 px above it; for an anchor at (500,
        // 1800) that is 100 px wide, with a 200×300 popup, x = 500+50-100 = 450 and y =
        // 1800-300-60 = 1440.
        int x = location[0] + view.getWidth() / 2 - popupWidth / 2; // 计算x坐标
        int y = location[1] - popupHeight - 60;
        pop.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        // Only the mode is sent here; the quality labels change when the device answers with
        // vRetPlaySize.
        View.OnClickListener listoner = (View v) -> {
            switch (v.getId()) {
                case R.id.tv_pop_SD:
                    P2PHandler.getInstance().setVideoMode(5);
                    break;
                case R.id.tv_pop_LD:
                    P2PHandler.getInstance().setVideoMode(6);
                    break;
                case R.id.tv_pop_HD:
                    P2PHandler.getInstance().setVideoMode(7);
                    break;
            }
            pop.dismiss();
        };
        tvPopSD.setOnClickListener(listoner);
        tvPopLD.setOnClickListener(listoner);
        tvPopHD.setOnClickListener(listoner);
    }

    //开始录像
    public void startMoniterRecoding() {
        if (!isRecordVideo) {//开始录制
            try {//创建文件路径
                // The recording folder is the screenshot folder on external storage, and it is
                // created if missing; when storage is neither mounted nor shared, the exception
                // thrown below is caught right away, and starRecoding is still called with the
                // previous pathName.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
                    String MOVIE_STORAGE_FOLDER = Environment.getExternalStorageDirectory().getPath() + File.separator + "screenshot" + File.separator;
                    File photoDirectory = new File(MOVIE_STORAGE_FOLDER);
                    if (!photoDirectory.exists()) {
                        photoDirectory.mkdirs();
                    }
                    final long curTime = System.currentTimeMillis();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss", Locale.getDefault());
                    Date date1 = new Date(curTime);
                    String videoName = "gwell_" + formatter.format(date1);
                    pathName = photoDirectory.getPath() + File.separator + videoName + ".mp4";
                } else {
                    throw new NoSuchFieldException("sd卡");
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            boolean is_start = P2PHandler.getInstance().starRecoding(pathName);//开始录制
            // The flag, the blinking point and both video buttons change only when recording
            // actually starts; a failed start leaves everything as it was and shows an error.
            if (is_start) {//开始拍摄动画
                animationDrawable.start();
                ToastUtils.toastShort(this, getString(R.string.start_video));
                isRecordVideo = !isRecordVideo;
                llDevicePlayerPoint.setVisibility(View.VISIBLE);
                ivDevicePlayerHorizontalVideo.setSelected(isRecordVideo);
                ivDevicePlayerVerticalVideo.setSelected(isRecordVideo);
            } else {
                ToastUtils.toastShort(this, getString(R.string.start_error));
            }
        } else {
            // Stopping always clears the flag and the indicator; a return value of 0 shows an
            // error, while any other value shows the saved path.
            int is_stop = P2PHandler.getInstance().stopRecoding();
            isRecordVideo = !isRecordVideo;
            animationDrawable.stop();
            ivDevicePlayerVerticalVideo.setSelected(isRecordVideo);
            ivDevicePlayerHorizontalVideo.setSelected(isRecordVideo);
            llDevicePlayerPoint.setVisibility(View.GONE);
            if (is_stop == 0) {
                ToastUtils.toastShort(this, getString(R.string.video_error));
            } else {
                ToastUtils.toastShort(this, getString(R.string.video_over) + getString(R.string.memory_to) + pathName);
            }
        }
    }

    //静音更改
    private void changeMuteState() {
        isMute = !isMute;
        // Muting changes the system music stream volume, which other apps share. Unmuting, or
        // leaving the page muted, puts back the level from before muting.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager only the flag and the buttons change, and the stream volume is
        // left as it was.
        if (audioManager != null) {
            if (isMute) {
                volumeBeforeMute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Flag 0 sets the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeBeforeMute, 0);
            }
        }
        ivDevicePlayerHorizontalVolume.setSelected(isMute);
        ivDevicePlayerVerticalVolume.setSelected(isMute);
    }

    //对讲更改
    private void changeSpeakState() {
        // Talking calls setMute(false) and ending talk calls setMute(true), so the inherited mute
        // follows isSpeak.
        isSpeak = !isSpeak;
        if (isSpeak) {
            setMute(false);
        } else {
            setMute(true);
        }
        ivDevicePlayerHorizontalRecording.setSelected(isSpeak);
        ivDevicePlayerVerticalRecording.setSelected(isSpeak);
    }

    //布防更改
    private void changeArmState () {
        // Requests the opposite of the current state (1 when disarmed, 0 when armed); isArm
        // changes only when EVENT_RET_SET_REMOTE_DEFENCE reports state 0, and the dialog is closed
        // by that handler or by CommandSendStatus.
        P2PHandler.getInstance().setRemoteDefence(str_deviceId,str_devciePwd,!isArm ? 0x01: 0x00, 0);
        if (progressDialog != null) progressDialog.show();
    }

    //暂停更改
    private void changePauseVideo() {
        // The same flag drives SetSupperDrop and both pause buttons.
        isPauseMovie = !isPauseMovie;
        P2PHandler.getInstance().SetSupperDrop(isPauseMovie);
        ivDevicePlayerHorizontalPause.setSelected(isPauseMovie);
        ivDevicePlayerVerticalPause.setSelected(isPauseMovie);
    }

    //输入密码
    private void showInputPwdDialog() {
        CommanDialog.showInputDialog(this, getString(R.string.pwd_error_input_again), "", getString(R.string.adddev_gprslink_setapn_inputUserPassword), 20, getSupportFragmentManager(), 1, false, new DialogInputInface() {
            @Override
            public void onclickOk(String s) {
                if (s == null) {
                    return;
                }
                // The typed password goes through EntryPassword, and the result is saved under
                // contactId+"INPUTPWD", so the next code-0 rejection tries it before asking again.
                str_devciePwd = P2PHandler.getInstance().EntryPassword(s);
                SPUtils.getInstance().put(stateInfo.getContactIds() + "INPUTPWD", str_devciePwd);
                stateInfo.setStr_devciePwd(str_devciePwd);
                IpcCenter.getInstance().setStateInfo(stateInfo);
                P2PHandler.getInstance().call(str_userID, str_devciePwd, true, 1, str_deviceId, "", "", 2, str_deviceId, 0);
                rlPrgError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickCancel() {
                // Cancelling the dialog closes the page, because the call cannot go on without a
                // password.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", resultCode + "");
        // -1 is RESULT_OK; only settings is started for a result here, so its OK result closes the
        // monitor.
        if (resultCode == -1) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves landscape; only in portrait does it count toward the double-press
            // exit, and returning true keeps the activity from handling Back itself.
            if (ScrrenOrientation == 2) {
                ScrrenOrientation = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                if (isExit) {
                    AlarmSmartConstants.System_Set.isMonitor = false;
                    this.finish();
                } else {
                    this.isExit = true;
                    ToastUtils.toastShort(this, getString(R.string.click_again_exit_jiankong));
                    new Handler().postDelayed(() -> isExit = false, 2000);
                }
            }
            return true;
        }
        // Other keys, such as the volume keys, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //定时刷新网速
    Timer timer = new Timer();

    /**
     * Runs on the Timer's own thread, so it only posts a message to the main-thread handler.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            handler.sendEmptyMessage(handle_Message_arm);
        }
    };

    private static final int handle_Message_arm = 0x2018;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case handle_Message_arm:
                    // Below 1000 the rate is shown in B/s; otherwise integer division drops the
                    // remainder, so 999 shows "999B/s" and 1530 shows "1KB/s".
                    int bite = P2PHandler.getInstance().getAvBytesPerSec();
                    if (bite < 1000) {
                        tvSudu.setText(bite + "B/s");
                    } else {
                        tvSudu.setText(bite / 1000 + "KB/s");
                    }
                    break;
            }
        }
    };
    TextView tvSudu;

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on each resume lets the saved password be tried once more after the user comes
        // back to the page.
        clound_NO = 0;
    }

    @Override
    protected void onPause() {
        // The P2P session is ended on pause when the page closes, else on stop; onRestart makes a
        // new call. A dialog over the page pauses it without a stop, so the session goes on.
        if (isFinishing()) P2PHandler.getInstance().finish();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Ends the session every time the page leaves the screen; onRestart places a new call when
        // it comes back.
        P2PHandler.getInstance().finish();
        super.onStop();
    }

    /**
     * Counts automatic reconnects after code-10 rejections; see vP2PREJECT.
     */
    int index_reLink=0;

    @Override
    public void onDestroy() {
        AlarmSmartConstants.System_Set.isMonitor = false;
        // Unregistering first means SDK events stop before the rest of the teardown runs.
        RxBus.get().unregister(this);
        P2PConnect.setPlaying(false);
        mOrientationEventListener.disable();
        // Toggling back out of mute restores the music volume saved when muting started.
        if (isMute) changeMuteState();
        finish();
        super.onDestroy();
        // Removing pending messages and cancelling the timer stops any further speed updates after
        // the page is gone.
        if (handler != null) { handler.removeCallbacksAndMessages(null); }
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the waiting state and places a new call, matching the session that onStop ended.
        prgMonitor.setVisibility(View.VISIBLE);
        txWaitForConnect.setVisibility(View.VISIBLE);
        P2PHandler.getInstance().call(str_userID, str_devciePwd, true, 1, str_deviceId, "", "", 2, str_deviceId, 0);
        rlPrgError.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for the camera and audio permissions; the subscriber ignores the answer.
     */
    private void checkCamerPermission () {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                        });
    }

    private void setStatusBarColors() {
    }
}
