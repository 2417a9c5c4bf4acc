/*
 * Plays back a list of recorded device files over P2P, in landscape full screen, with controls for
 * pause, fast play, previous/next, mute, snapshot and local recording. RxBus events from the
 * player side update the seek bar, the pause icon and the fast-play overlay. User actions call the
 * base class playback methods (next, previous, jump, fastPlay, fastPlayCancel). Navigation first
 * moves currentFileTemp and copies it into currentFile only when the switch succeeds. The exit
 * paths (title bar, incoming call, reject event, back, home) go through reject(), which its
 * isReject flag limits to one run. The music-stream volume read at start is written back in
 * onDestroy.
 */
package com.cydavex.ipc.device.playback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.BasePlayBackActivity;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.cydavex.ipc.sdk.P2PConnect;
import com.cydavex.utils.PhoneWatcher;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.ipcentity.RecordListInfos;
import com.cydavex.utils.ipcentity.RejectInfo;
import com.cydavex.utils.tracking.tracker.SensorTracker;
import com.cydavex.utils.widget.MoniterTimeTextview;
import com.cydavex.utils.widget.MonitorTitleViewGroup;
import com.cydavex.utils.widget.NormalDialog;
import com.cydavex.utils.widget.PlayBackFastLayout;
import com.cydavex.utils.widget.control.MonitorRangeSeekBar;
import com.cydavex.wifi.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PlayBackActivity extends BasePlayBackActivity implements MonitorRangeSeekBar.OnMonitorRangeSeekBarChangeListener {
    /**
     * Mirrors the player's paused state as reported by state events. The pause button reads it to
     * decide whether to resume or pause.
     */
    boolean isPause = false;
    /**
     * While true, seek-position events from the player are ignored so they do not move the bar.
     */
    boolean isScroll = false;
    /**
     * Set on the first reject() call so P2P finish and Activity finish run only once from that
     * path.
     */
    boolean isReject = false;
    /**
     * Becomes true only after starRecoding succeeds and flips back on stop, so the record button
     * alternates between start and stop.
     */
    boolean isRecordVideo = false;
    AnimationDrawable animationDrawable;
    /**
     * Music-stream volume this screen tracks. It is read at start, kept in [0, mMaxVolume] by the
     * volume keys, and written back in onDestroy.
     */
    private int mCurrentVolume;
    private int mMaxVolume;
    private boolean isControlShow = true;
    RecordListInfos recordFile;
    /**
     * Entries passed to next()/previous() by index; filled from the launch intent or from saved
     * state.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Index of the file actually playing. It is saved across recreation and only updated after a
     * successful switch.
     */
    private int currentFile = 0;
    /**
     * Candidate index moved by previous/next and rolled back when the move is out of range or the
     * switch fails.
     */
    private int currentFileTemp = currentFile;
    private AudioManager mAudioManager = null;
    SensorTracker mSensorTracker = null;
    /**
     * True while the fast-play overlay is visible; only showFastLayout and dismissFastLayout
     * change it.
     */
    private boolean isStartFast = false;
    private boolean mIsCloseVoice = false;
    /**
     * True while the loading dialog opened by the fast button is up. State events 16 and 18
     * dismiss the dialog and clear this flag.
     */
    private boolean isShowDialog = false;
    /**
     * Toggled by DoubleTap to track whether sensor tracking is running.
     */
    private boolean bSensorTracker = false;
    /**
     * Path of the current recording, built when recording starts and shown in the toast when it
     * stops.
     */
    private String pathName = "";
    PhoneWatcher mPhoneWatcher;
    private MonitorTitleViewGroup PanBack;
    private MoniterTimeTextview TimeTextView;
    String str_deviceId;
    String str_devciePwd;
    /**
     * 监听控制
     */
    MonitorRangeSeekBar seekBar;
    ImageView previous;
    ImageView pause;
    ImageView fast;
    ImageView next;
    ImageView closeVoice;
    ImageView ivDevicePlaybackCut;
    ImageView ivDevicePlaybackVideo;
    LinearLayout controlBottom;
    LinearLayout llControlRight;
    LinearLayout llDevicePlaybackPoint;
    TextView tvDevicePlaybackLookPoiont;
    RelativeLayout playbackLayout;

    private PlayBackFastLayout fastLayout;
    private NormalDialog normalDialog;

    //是否默认静音
    boolean isFirstMute;
    /**
     * Read from the preference key "IsPlaybackMute" in getLastClassIntent.
     */
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getLastClassIntent must run before initUI, because initUI reads isFirstMute. initUI runs
        // before mAudioManager exists, so its own mute call is skipped and the mIsCloseVoice check
        // below applies the zero volume instead.
        super.onCreate(savedInstanceState);
        // Paired with setPlaying(false) in onDestroy.
        P2PConnect.setPlaying(true);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play_back);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            convertActivityFromTranslucent(this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding needs the layout set above; views such as seekBar and closeVoice are used right
        // after in initUI.
        ButterKnife.bind(this);
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Registration lets the @Subscribe methods below receive events; onDestroy unregisters.
        RxBus.get().register(mContext);
        getLastClassIntent(savedInstanceState);
        initUI();
        startWatcher();
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        // Read before any muting, so onDestroy can restore the level the user had.
        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (mIsCloseVoice) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
        mSensorTracker = new SensorTracker(this);
        // Each sensor quaternion is forwarded to the player. Tracking only starts when DoubleTap
        // turns it on.
        mSensorTracker.registerListener(quaternion -> MediaPlayer.setTrackerQuat(quaternion.getX(),
                quaternion.getY(),
                quaternion.getZ(),
                quaternion.getW()));
    }

    public static void convertActivityFromTranslucent(Activity activity) {
        // Calls Activity's non-public convertFromTranslucent by reflection. Any Throwable,
        // including the method not being found, is ignored and the window stays as it was.
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }

    private void initUI() {
        pView = findViewById(R.id.pView);
        initP2PView(P2PConnect.getCurrentDeviceType(), 0);
        pView.fullScreen();
        // Range 0..0 until the first PLAYBACK_CHANGE_SEEK event supplies the real end value.
        seekBar.setRangeValues(0, 0);
        fastLayout = new PlayBackFastLayout(mContext);
        playbackLayout.addView(fastLayout);
        // addView into the RelativeLayout gives the overlay RelativeLayout.LayoutParams, which
        // makes this cast valid and lets it be centered.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fastLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        fastLayout.setLayoutParams(layoutParams);
        fastLayout.setVisibility(View.GONE);
        fastLayout.setOnClickListener(fastLayoutListener);
        PanBack = new MonitorTitleViewGroup(mContext);
        PanBack.setOnTitleClickListner(TitleClickListner);
        ((ViewGroup) pView.getParent()).addView(PanBack);
        normalDialog = new NormalDialog(mContext);
        normalDialog.setOnCancelListener(cancelListener);
        normalDialog.setOnNormalDialogTimeOutListner(timeOutListner);
        seekBar.setOnRangeSeekBarChangeListener(this);
        // Frame animation of the recording indicator, started and stopped by startMoniterRecoding.
        animationDrawable = (AnimationDrawable) tvDevicePlaybackLookPoiont.getBackground();
        //首次唤醒是否静音
        if (isFirstMute) {
            mIsCloseVoice = true;
            closeVoice.setImageResource(R.drawable.sl_playback_voice_no);
            // When called from onCreate this is still null, so the volume is zeroed later in
            // onCreate.
            if (mAudioManager != null) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            }
        }
    }

    @Subscribe(tags = {@Tag("vP2PREJECT")})
    public void vP2PREJECT(RejectInfo rejectInfo) {
        reject();
    }

    @Subscribe(tags = {@Tag("PLAYBACK_CHANGE_SEEK")})
    public void playbackChangeSeek(int[] inits) {
        if (isScroll == false) {
            seekBar.setRangeValues(0, inits[0]);
            seekBar.setSelectedMaxValue(inits[1]);
            if (isStartFast == true) {
                fastLayout.setFastTime(inits[1]);
            }
            if (inits[1] == inits[0] && isStartFast == true)
                dismissFastLayout();
        }
    }

    @Subscribe(tags = {@Tag("PLAYBACK_CHANGE_STATE")})
    public void playbackChangeState(Integer arg0) {
        switch (arg0) {
            case 2:
                isPause = false;
                pause.setImageResource(R.drawable.sl_playback_pause);
                break;
            case 18:
                if (isShowDialog) {
                    normalDialog.dismiss();
                    isShowDialog = false;
                }
                if (isStartFast) {
                    dismissFastLayout();
                    if (isPause) {
                        isPause = false;
                        pause.setImageResource(R.drawable.sl_playback_pause);
                    }
                }
                break;
            case 0:
                isPause = true;
                pause.setImageResource(R.drawable.playing_start);
                break;
            case 16:
                if (isShowDialog) {
                    normalDialog.dismiss();
                    isShowDialog = false;
                }
                if (isStartFast == false) {
                    showFastLayout();
                    if (isPause) {
                        isPause = false;
                        pause.setImageResource(R.drawable.sl_playback_pause);
                    }
                }
                break;
            case 1:
                isPause = true;
                pause.setImageResource(R.drawable.playing_start);
                break;
            default:
                break;
        }
    }

    private void initTimeTextView() {
        // The time overlay goes into the video view's parent; onVideoPTS updates it only once it
        // exists.
        TimeTextView = new MoniterTimeTextview(mContext);
        ((ViewGroup) pView.getParent()).addView(TimeTextView);
    }

    /**
     * 获取回放列表
     *
     * @param saveInstan 如果有 则屏幕旋转
     */
    private void getLastClassIntent(Bundle saveInstan) {
        // A saved Bundle means the Activity was recreated, so the list and index come from it
        // instead of the launch intent. Device id and key always come from the intent.
        if (saveInstan == null) {
            list = getIntent().getStringArrayListExtra("playbacklist");
            currentFile = getIntent().getIntExtra("currentFile", 0);
        } else {
            list = saveInstan.getStringArrayList("playbacklist");
            currentFile = saveInstan.getInt("currentFile", 0);
        }
        // Keeps the candidate index equal to the committed one at start, so the first
        // previous/next steps from the right file.
        currentFileTemp = currentFile;
        str_deviceId = getIntent().getStringExtra("DeviceId");
        str_devciePwd = getIntent().getStringExtra("Device_secretKey");
        isFirstMute = SPUtils.getInstance().getBoolean("IsPlaybackMute");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("playbacklist", list);
        // Saves the committed index, not the candidate, so a recreated screen resumes at the file
        // that was actually playing.
        outState.putInt("currentFile", currentFile);
    }

    private void startWatcher() {
        mPhoneWatcher = new PhoneWatcher(mContext);
        // An incoming call closes playback through reject.
        mPhoneWatcher.setOnCommingCallListener(this::reject);
        mPhoneWatcher.startWatcher();
    }


    public void reject() {
        if (isReject == false) {
            isReject = true;
            P2PHandler.getInstance().finish();
            finish();
        }
    }

    /**
     * Commits the candidate index; called only after previous() or next() returns true.
     */
    private void upDataCurrentFile() {
        currentFile = currentFileTemp;
    }

    @Override
    protected void onVideoPTS(long timestamp) {
        if (TimeTextView != null) {
            ((PlayBackActivity) mContext).runOnUiThread(() -> TimeTextView.setTime(timestamp));
        }
    }

    @Override
    protected void onExit() {
    }

    @Override
    protected void onGoBack() {
    }

    @Override
    protected void onGoFront() {
    }

    @Override
    protected void onP2PViewSingleTap() {
        // A tap on the video shows or hides the control bars.
        changeControl();
    }

    @Override
    protected void onCaptureScreenResult(boolean bSunccess, int nResult) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // reject's guard keeps the P2P finish call from being repeated.
        reject();
    }

    /**
     * 下一个文件播放
     */
    private void Next() {
        // Example with three files: a candidate of 2 becomes 3, which is out of range, so a toast
        // is shown and the candidate returns to 2. A false return from next() also rolls it back;
        // on success the fast overlay is closed and the index committed.
        currentFileTemp++;
        if (currentFileTemp >= list.size()) {
            ToastUtils.toastShort(mContext, R.string.no_next_file);
            currentFileTemp--;
        } else {
            if (next(list.get(currentFileTemp), 0) == true) {
                if (isStartFast == true) {
                    dismissFastLayout();
                }
                upDataCurrentFile();
                return;
            } else {
                currentFileTemp--;
            }
        }
    }

    /**
     * 隐藏快进界面
     */
    private void dismissFastLayout() {
        if (fastLayout != null) {
            fastLayout.setVisibility(View.GONE);
        }
        isStartFast = false;
    }

    /**
     * 显示快进界面
     */
    private void showFastLayout() {
        if (fastLayout != null) {
            fastLayout.setVisibility(View.VISIBLE);
        }
        isStartFast = true;
    }

    /**
     * 快进回调
     */
    private View.OnClickListener fastLayoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isStartFast == true) {
                // Tapping the overlay cancels fast play at the current thumb position.
                fastPlayCancel((int) seekBar.getSelectedMaxValue());
            }
        }
    };
    /**
     * dialog 监听
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            // Cancelling the loading dialog and its timeout (below) both lead to SetNoneState.
            SetNoneState();
        }
    };
    /**
     * dialog 超时监听
     */
    private NormalDialog.OnNormalDialogTimeOutListner timeOutListner = () -> SetNoneState();

    /**
     * 标题栏监听
     */
    private MonitorTitleViewGroup.onTitleClickListner TitleClickListner = view -> reject();


    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id to each playback control.
        switch (view.getId()) {

            case R.id.close_voice://静音
                if (mIsCloseVoice) {
                    mIsCloseVoice = false;
                    closeVoice.setImageResource(R.drawable.sl_playback_voice);
                    // Unmuting from a tracked level of 0 uses 1, so unmute always gives audible
                    // sound.
                    if (mCurrentVolume == 0) mCurrentVolume = 1;
                    if (mAudioManager != null) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
                    }
                } else {
                    mIsCloseVoice = true;
                    closeVoice.setImageResource(R.drawable.sl_playback_voice_no);
                    if (mAudioManager != null) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    }
                }
                break;

            case R.id.iv_device_playback_cut://截屏


                long timeStamp1 = System.currentTimeMillis();
                // Names have one-second resolution, so two snapshots in the same second get the
                // same name.
                String mTime = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date(timeStamp1));
                String mCaptureName = "gwell_" + mTime;

                P2PHandler.getInstance().setScreenShotpath(Utils.getScreenShotPath(), mCaptureName + ".jpg");
                // The result arrives asynchronously in vCaptureResult.
                captureScreen(-1);

                break;

            case R.id.iv_device_playback_video:
                startMoniterRecoding();
                break;
            case R.id.previous:

                currentFileTemp--;
                // Mirror of Next(): a candidate of 0 becomes -1, triggers the toast and returns to
                // 0. The size check also guards an index past the end.
                if (currentFileTemp <= -1) {
                    ToastUtils.toastShort(mContext, R.string.no_previous_file);
                    currentFileTemp++;
                } else {
                    if (currentFileTemp < list.size() && previous(list.get(currentFileTemp), 0) == true) {
                        if (isStartFast == true) {
                            dismissFastLayout();
                        }
                        upDataCurrentFile();
                        return;
                    } else {
                        currentFileTemp++;
                    }
                }
                break;
            case R.id.pause:
                // Only asks the player to resume or pause; isPause and the icon change later, when
                // the state event arrives.
                if (isPause) {
                    startPlayBack();
                } else {
                    pausePlayBack();
                }
                break;
            case R.id.fast:
                // Any open dialog is closed first so only one loading dialog exists. The new one
                // times out after 8000 ms, and the flag decides whether this starts or cancels
                // fast play at the current thumb value.
                if (isShowDialog) {
                    normalDialog.dismiss();
                    isShowDialog = false;
                }
                normalDialog.showLoadingDialog();
                normalDialog.setCanceledOnTouchOutside(true);
                normalDialog.setTimeOut(8000);
                isShowDialog = true;
                if (!isStartFast) {
                    fastPlay((int) seekBar.getSelectedMaxValue());
                } else {
                    fastPlayCancel((int) seekBar.getSelectedMaxValue());
                }
                break;
            case R.id.next:
                Next();
                break;
        }
    }

    /**
     * 截图回调
     */

    @Override
    public void vCaptureResult(final int nResult) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A result of 1 counts as success; every other value gives the failure toast.
                if (nResult == 1) {
                    ToastUtils.toastShort(PlayBackActivity.this, getString(R.string.screenshot_success));
                } else {
                    ToastUtils.toastShort(PlayBackActivity.this, getString(R.string.screenshot_fail));
                }
            }
        });
    }

    /**
     * 监听回调
     */


    @Override
    public void onRangeSeekBarValuesChanged(MonitorRangeSeekBar bar, Object minValue, Object maxValue) {
        // When the thumb reaches the bar's absolute end, playback moves to the next file.
        if (maxValue == bar.getAbsoluteMaxValue()) {
            Next();
            return;
        }

    }

    @Override
    public void onRangeSeekBarValuesSelected(MonitorRangeSeekBar bar, Object minValue, Object maxValue, int action) {
        // A user seek ends fast play before jumping to the selected position.
        if (isStartFast == true) {
            dismissFastLayout();
        }
        jump((int) maxValue);
    }

    @Override
    public int getActivityInfo_2() {
        return 33;
    }

    @Override
    public void onDestroy() {
        // Unregisters before teardown so no event reaches views that are going away. The tracked
        // volume is restored, then the call watcher and the P2P session are stopped.
        RxBus.get().unregister(mContext);
        if (mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
        }
        if (mPhoneWatcher != null) {
            mPhoneWatcher.stopWatcher();
        }
        P2PConnect.setPlaying(false);
        P2PHandler.getInstance().finish();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sensor tracking stops whenever the screen leaves the foreground.
        mSensorTracker.stopTracking();
    }


    public void changeControl() {
        // The bars slide out in 300 ms and slide back in when shown again. Visibility changes as
        // soon as the animation starts, and the right-hand panel is toggled without animation.
        if (isControlShow) {
            isControlShow = false;
            Animation slideUpIn = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
            Animation slideDownIn = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            slideUpIn.setDuration(300);
            slideDownIn.setDuration(300);
            controlBottom.startAnimation(slideUpIn);
            PanBack.startAnimation(slideDownIn);
            PanBack.setVisibility(View.GONE);
            controlBottom.setVisibility(View.GONE);
            llControlRight.setVisibility(View.GONE);
        } else {
            isControlShow = true;
            controlBottom.setVisibility(View.VISIBLE);
            llControlRight.setVisibility(View.VISIBLE);
            PanBack.setVisibility(View.VISIBLE);
            Animation slideUpIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
            Animation slideDownIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
            slideUpIn.setDuration(300);
            slideDownIn.setDuration(300);
            controlBottom.startAnimation(slideUpIn);
            PanBack.startAnimation(slideDownIn);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onHomePressed() {
        super.onHomePressed();
        // Leaving via the home key ends playback as well.
        reject();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // The volume keys only update this screen's own counter and the mute icon, then return
        // false without calling super. For example, with a maximum of 15, volume-up at 15 stays at
        // 15, and volume-down from 1 reaches 0 and marks the sound muted.
        if (ev.getAction() == KeyEvent.ACTION_DOWN && ev.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            mCurrentVolume++;
            if (mCurrentVolume > mMaxVolume) {
                mCurrentVolume = mMaxVolume;
            }
            if (mCurrentVolume != 0) {
                mIsCloseVoice = false;
                closeVoice.setImageResource(R.drawable.selector_playback_voice);
            }
            return false;
        } else if (ev.getAction() == KeyEvent.ACTION_DOWN && ev.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mCurrentVolume--;
            if (mCurrentVolume < 0) {
                mCurrentVolume = 0;
            }
            if (mCurrentVolume == 0) {
                mIsCloseVoice = true;
                closeVoice.setImageResource(R.drawable.selector_playback_voiceno);
            }
            return false;
        }
        return super.dispatchKeyEvent(ev);
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back must be pressed twice within 2000 ms to exit. A first press, or one after more than
        // 2 s, shows a toast and restarts the timer. The event is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.toastShort(mContext, R.string.Press_again_exit);
                exitTime = System.currentTimeMillis();
            } else {
                reject();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void DoubleTap() {
        // Each double tap toggles sensor tracking and tells the player about it through
        // _OnGesture, with 1 to start and 0 to stop as the second argument.
        if (!bSensorTracker) {
            mSensorTracker.startTracking();
            bSensorTracker = true;
            try {
                MediaPlayer.getInstance()._OnGesture(5, 1, 0, 0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mSensorTracker.stopTracking();
            bSensorTracker = false;
            try {
                MediaPlayer.getInstance()._OnGesture(5, 0, 0, 0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 监视录制功能
     */
    public void startMoniterRecoding() {
        // Start: builds a time-stamped .mp4 path in a "screenshot" folder on external storage.
        // When storage is neither mounted nor shared, the thrown exception leads to the no-card
        // toast. On success the indicator animates, the flag flips and the red point shows. Stop:
        // a result of 0 gives the error toast; any other result shows the saved path.
        if (!isRecordVideo) {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        || Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) {
                    String strDir = Environment.getExternalStorageDirectory().getPath()
                            + File.separator + "screenshot" + File.separator;

                    File dir = new File(strDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    long timeStamp1 = System.currentTimeMillis();
                    String mTime = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date(timeStamp1));

                    String mRecordFileName = "gwell_" + mTime + ".mp4";

                    pathName = dir.getPath() + File.separator + mRecordFileName;

                } else throw new NoSuchFieldException("sd卡");
            } catch (NoSuchFieldException | NullPointerException e) {
                Toast.makeText(PlayBackActivity.this, " 没有内存卡", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            if (P2PHandler.getInstance().starRecoding(pathName)) {
                animationDrawable.start();
                ToastUtils.toastShort(PlayBackActivity.this, getString(R.string.start_video));
                isRecordVideo = !isRecordVideo;

                llDevicePlaybackPoint.setVisibility(View.VISIBLE);
                ivDevicePlaybackVideo.setSelected(isRecordVideo);
            } else {
                ToastUtils.toastShort(PlayBackActivity.this, getString(R.string.start_error));
            }
        } else {
            int result = P2PHandler.getInstance().stopRecoding();
            isRecordVideo = !isRecordVideo;
            animationDrawable.stop();
            ivDevicePlaybackVideo.setSelected(isRecordVideo);
            llDevicePlaybackPoint.setVisibility(View.GONE);
            if (result == 0) {
                ToastUtils.toastShort(PlayBackActivity.this, getString(R.string.video_error));
            } else {
                ToastUtils.toastShort(PlayBackActivity.this, getString(R.string.video_over) + getString(R.string.memory_to) + pathName);
            }
        }
    }


}
