/*
 * Signs the user in to the alarm-host server and then to the camera (P2P) account, and opens
 * MainActivity only after both have finished. Pressing login runs loginAlarm, which posts the
 * credentials. On status 200 it stores the User, sets alarmFlag and calls startDegree. startDegree
 * starts a one-second countdown thread and calls checkIpcCount, which routes to registerIpcAccount
 * or setLogin. Every ending of the camera step (success, error or countdown timeout through
 * handler) sets ipcFlag and calls gotoNext, which needs both flags. onCreate reads launch extras
 * and saved preferences, and may forward straight to MainActivity through goToMainPage(false).
 */
package com.cydavex.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.libhttp.entity.HttpResult;
import com.libhttp.entity.LoginResult;
import com.libhttp.subscribers.SubscriberListener;
import com.lzy.okgo.model.Response;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.cydavex.alarmhost.mine.about.TermsActivity;
import com.cydavex.ipc.sdk.P2PListener;
import com.cydavex.ipc.sdk.SettingListener;
import com.cydavex.jpush.MessageActivity;
import com.cydavex.jpush.MyReceiver;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.AppUtil;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.SmartConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.UserCenter;
import com.cydavex.utils.Utils;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.User;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.ProgressUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.ActivityCollector;
import com.cydavex.wifi.base.BaseActivity;
import com.cydavex.wifi.base.MainActivity;
import com.cydavex.wifi.base.MyApp;

import java.util.TreeMap;

/**
 * UI callbacks and network listeners below both read and write the same fields. All of them run on
 * the main thread, except the countdown loop, which only reads degreeIsRun and changes
 * degreePercent.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Tracks whether the password is shown in plain text; onViewClicked flips it and mirrors it
     * into the eye icon's selected state.
     */
    private boolean isShowPwd = false;
    /**
     * These launch flags are filled by getIntentData from intent extras, all defaulting to false.
     * If any one of them is true, onCreate keeps the user on this screen instead of calling
     * goToMainPage.
     */
    private boolean isLoginError = false;
    private boolean isExitLogin = false;
    private boolean isChangeLan = false;
    private boolean isChangePwd;
    private boolean isUserLogout = false;
    /**
     * Each login step sets its flag when it is done. alarmFlag is set only on a status-200 reply.
     * ipcFlag is set on camera success, error or countdown timeout. gotoNext returns early until
     * both are true.
     */
    boolean ipcFlag, alarmFlag;
    @BindView(R.id.edit_Login_Input_Phone)
    EditText edit_Login_Input_Phone;
    @BindView(R.id.edit_Login_InputPwd)
    EditText edit_Login_InputPwd;
    @BindView(R.id.iv_login_delete_account)
    ImageView ivLoginDeleteAccount;
    @BindView(R.id.iv_login_pwd_visible)
    ImageView iv_Login_Pwd_Visible;
    @BindView(R.id.tv_login_login)
    TextView tv_Login_Login;
    @BindView(R.id.tv_login_register)
    TextView tv_Login_Register;
    @BindView(R.id.tv_login_forget_pwd)
    TextView tv_Login_Forget_Pwd;
    @BindView(R.id.cb_Login_Remember_Pwd)
    CheckBox cb_Login_Remember_Pwd;
    @BindView(R.id.cb_Login_Auto_Login)
    CheckBox cb_Login_Auto_Login;
    @BindView(R.id.tv_login_choose)
    TextView tvLoginChoose;

    /**
     * 记住密码
     */
    private boolean isRememberPwd = true;
    /**
     * 自动登录
     */
    private boolean isAutoLogin = false;
    /**
     * Created once in onCreate. checkIpcCount's onStart shows it; the camera callbacks and
     * onDestroy dismiss it.
     */
    ProgressUtils progressDialog;

    /**
     * startDegree resets this to 10 and the thread lowers it by one each second, so after about
     * ten ticks it reaches 0. The handler treats any value below 1 as a camera-login timeout.
     */
    protected int degreePercent = 10;//倒计时
    /**
     * Loop condition of the countdown thread. It is checked only before each one-second sleep, so
     * one more tick can be posted after another path clears it.
     */
    protected boolean degreeIsRun = false;//倒计时是否在执行
    /**
     * Index into areas for the region label; onCreate always sets it to 1.
     */
    int int_area = 0;

    // 6.0以上的权限申请
    private String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Request code passed with the storage permission request and returned to
     * onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSION = 888;
    /**
     * Assigned from the login response in loginAlarm. startDegree reads the camera email and
     * password from it, so startDegree must only run after this is set.
     */
    User user;
    String[] areas;
    //语言code
    String language_code = "0001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before getIntentData and the setup calls below, because they all touch
        // the bound views.
        ButterKnife.bind(this);
        // 5.0以上设置状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.colorThinBlack));
        }

        //Android 6.0以上权限动态获取
        requertallPermission();
        if (progressDialog == null) {
            progressDialog = new ProgressUtils(this, R.style.custom_dialog2);
        }
        // Runs after bind and before the preference reads. A logout extra clears the stored
        // auto-login flag and credentials here, so the reads at 165 and in
        // setRememberPwdLayoutState already see the cleared values.
        getIntentData(this.getIntent());
        areas = getResources().getStringArray(R.array.choose_area_list);
        int_area = 1;
        ResouceConstants.Server_Type = int_area;
        // Server_Type was just set to 1, so the label shows areas[1] plus the arrow text, and the
        // following branch picks the ':8038' suffix.
        if (ResouceConstants.Server_Type == -1) {
            tvLoginChoose.setText(getString(R.string.default_area) + "  >");
        } else {
            tvLoginChoose.setText(areas[int_area] + "  >");
        }
        //测试服选取
        if (ResouceConstants.Server_Type == 0) {
            ResouceConstants.BASE_HOUZUI_HYSOFT = ":8048/hysoft/p";
        } else {
            ResouceConstants.BASE_HOUZUI_HYSOFT = ":8038/hysoft/p";
        }
        //隐藏服务器
        tvLoginChoose.setVisibility(View.GONE);

        //初始化是否记住密码和自动登录
        isRememberPwd = SPUtils.getInstance().getBoolean("HyDB_isRememberPwd", true);
        // Preference defaults: remember password is on and auto-login is off. Both fields must be
        // loaded before the three setup calls below, which read them.
        isAutoLogin = SPUtils.getInstance().getBoolean("HyDB_isAutoLogin", false);

        // Fills the inputs from preferences before any checkbox listener is attached, so restoring
        // them triggers no preference writes.
        setRememberPwdLayoutState();
        onclickRememberPwd();//记住密码
        onclickAutoLogin();//自动登录
        // Whenever the account field becomes empty (typed away or cleared by the delete icon), the
        // password field is emptied too.
        edit_Login_Input_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit_Login_Input_Phone.length() == 0) {
                    edit_Login_InputPwd.setText("");
                }
            }
        });

        // Every operand is evaluated because these are non-short-circuit operators. It forwards
        // only when none of the five launch flags is set, and even then goToMainPage(false) moves
        // on only if the saved auto-login preference is true.
        if (!(isExitLogin | isLoginError) & !isChangeLan & !isChangePwd & !isUserLogout) {
            goToMainPage(false);
        } else {
            if (!isChangePwd & !isChangeLan & false) {
                new Handler().postDelayed(() -> showPrivacyPop(), 200);
            }
        }
    }

    /**
     * 设置登录页选项默认值
     */
    public void setRememberPwdLayoutState() {
        // Restores the saved account and password only while remember-password is on. The password
        // is skipped when a changed password arrived, so the value set by getIntentData stays in
        // the field.
        if (isRememberPwd) {
            String userName = SPUtils.getInstance().getString("user_phone");
            String userPwd = SPUtils.getInstance().getString("user_pwd");
            if (!userName.equals("")) {
                edit_Login_Input_Phone.setText(userName);
            }
            if (!userPwd.equals("") & !isChangePwd) {
                edit_Login_InputPwd.setText(userPwd);
            }
        }
    }

    /**
     * 记住密码
     */
    public void onclickRememberPwd() {
        // setChecked runs before the listener is attached, so restoring the state writes nothing.
        // Later toggles are saved at once and update the field that loginAlarm reads when deciding
        // whether to keep the password.
        cb_Login_Remember_Pwd.setChecked(isRememberPwd);
        cb_Login_Remember_Pwd.setOnCheckedChangeListener(((buttonView, isRemember) -> {
            SPUtils.getInstance().put("HyDB_isRememberPwd", isRemember);
            isRememberPwd = isRemember;
        }));
    }

    /**
     * 自动登录
     */
    public void onclickAutoLogin() {
        cb_Login_Auto_Login.setChecked(isAutoLogin);
        // Turning auto-login on also forces remember-password on and locks that checkbox. If the
        // checkbox was unchecked, the forced setChecked(true) also fires its listener. Turning
        // auto-login off only unlocks it and leaves it checked.
        cb_Login_Auto_Login.setOnCheckedChangeListener(((buttonView, isAuto) -> {
            SPUtils.getInstance().put("HyDB_isAutoLogin", isAuto);
            if (isAuto) {
                SPUtils.getInstance().put("HyDB_isRememberPwd", true);
                cb_Login_Remember_Pwd.setEnabled(false);
                cb_Login_Remember_Pwd.setChecked(true);
            } else {
                cb_Login_Remember_Pwd.setEnabled(true);
            }
            isAutoLogin = isAuto;
        }));
    }

    /**
     * YooSee登录相关的网络访问
     */
    private void setLogin(final String userName, final String passWord) {

        // Camera-account login. checkIpcCount calls it when the account already exists, and
        // registerIpcAccount calls it after a successful registration.
        SubscriberListener listener = new SubscriberListener<LoginResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(LoginResult model) {
                String error_code = model.getError_code();

                if (progressDialog != null & progressDialog.isShowing())
                    progressDialog.dismiss();

                // Only "0" ends the camera step here. The two listed failure codes just show a
                // toast, and unlisted codes do nothing. In those cases the countdown keeps
                // running, and its timeout later sets ipcFlag so navigation can still happen.
                switch (error_code) {
                    case "0":
                        SmartConstants.Sys_Data.isIpcLoginSuccess = true;
                        // P2P init happens right after a successful camera login; goToMainPage
                        // does the same only when the shared success flag is already set.
                        P2PHandler.getInstance().p2pInit(mContext, new P2PListener(), new SettingListener());
                        Log.e("登录IPC返回", model.toString());
                        //将登陆成功后相关数据存储起来
                        saveAuthor(model);
                        // Stopping the countdown before gotoNext means the thread ends after its
                        // current sleep instead of ticking down to a timeout.
                        degreeIsRun = false;
                        ipcFlag = true;
                        gotoNext();
                        break;
                    case "10902011":
                        //用户不存在
                        ToastUtils.toastShort(LoginActivity.this, getString(R.string.user_not_exist));
                        break;
                    case "10902003":
                        //密码错误
                        ToastUtils.toastShort(LoginActivity.this, getString(R.string.pwd_error));
                        break;
                }
            }

            @Override
            public void onError(String e, Throwable throwable) {
                // A failed request does not block navigation: the camera step is marked done but
                // unsuccessful, and gotoNext proceeds if the alarm login already succeeded.
                if (progressDialog != null & progressDialog.isShowing())
                    progressDialog.dismiss();
                degreeIsRun = false;
                ipcFlag = true;
                SmartConstants.Sys_Data.isIpcLoginSuccess = false;
                gotoNext();
            }
        };
        HttpSend.getInstance().login(userName, passWord, listener);
    }

    private void loginAlarm() {
        // Empty account or password shows a toast and returns before anything is saved or sent.
        if (TextUtils.isEmpty(edit_Login_Input_Phone.getText().toString())) {
            ToastUtils.toastShort(mContext, R.string.user_can_not_empty);
            return;
        } else if (TextUtils.isEmpty(edit_Login_InputPwd.getText().toString())) {
            ToastUtils.toastShort(mContext, R.string.pwd_can_non_empty);
            return;
        }
        String language = SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE");
        if (language != null) {
            String lang4 = Utils.getLang4Code(language);
            if (lang4 != null) {
                language_code = lang4;
            } else {
                language_code = Utils.getSysLanguage(mContext);
            }
        } else {
            language_code = Utils.getSysLanguage(mContext);
        }
        language_code = "0086";
        // Credentials are saved before the request is sent, so they persist whatever the result.
        // The password is stored only with remember-password on; otherwise any stored one is
        // removed.
        SPUtils.getInstance().put("user_phone", edit_Login_Input_Phone.getText().toString());
        if (isRememberPwd) {
            SPUtils.getInstance().put("user_pwd", edit_Login_InputPwd.getText().toString());
        } else {
            SPUtils.getInstance().remove("user_pwd");
        }
        // A TreeMap iterates keys in sorted order: languageType, loginName, loginPwd,
        // terminalType, timeZone.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("loginName", edit_Login_Input_Phone.getText().toString());
        params.put("loginPwd", edit_Login_InputPwd.getText().toString());
        params.put("terminalType", AlarmSmartConstants.TerminalType);
        params.put("timeZone", AppUtil.getTimeZone());
        params.put("languageType", language_code);
        OkUtil.postRequest(ResouceConstants.getLoginUrl(), LoginActivity.this, mContext, params, new JsonCallback<ResponseBean<User>>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean<User>> response) {
                // Only status 200 continues. The User gets the typed name and password plus the
                // tokenId from the reply, is published to UserCenter and saved as "user" (which
                // goToMainPage reads on a later launch). Then alarmFlag is set before the
                // countdown and camera login start.
                if (response.body().statusCode == 200) {
                    user = response.body().value;
                    user.setUserName(edit_Login_Input_Phone.getText().toString());
                    user.setTokenId(response.body().tokenId);
                    user.setUserPwd(edit_Login_InputPwd.getText().toString());
                    UserCenter.getInstance().setUser(user);
                    SPUtils.getInstance().put("user", user);
                    alarmFlag = true;
                    degreeIsRun = true;
                    startDegree();
                }
            }
        });
    }

    public void startDegree() {
        // Reset to 10 on every call. Each iteration sleeps 1 s, decrements, and posts what=123456
        // with the new value. For example, a start at 10 posts 9, 8, ... 0, and the handler times
        // out on the 0 tick about ten seconds later.
        degreePercent = 10;
        new Thread() {
            @Override
            public void run() {
                while (degreeIsRun) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    degreePercent--;
                    Message msg = new Message();
                    msg.what = 123456;
                    msg.obj = degreePercent;
                    handler.sendMessage(msg);
                }
            }
        }.start();

        //IPC登录
        checkIpcCount(user.getYooseeEmail(), user.getYooseePwd());
    }

    /**
     * Built during activity construction on the main thread, so handleMessage runs on the UI
     * thread. It reads the degreePercent field rather than msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123456:
                    // Timeout path: it gives up on the camera login, marks it unsuccessful and
                    // lets gotoNext continue with only the alarm login.
                    if (degreePercent < 1) {
                        Log.e("handleMessage: ", "是否执行登录");
                        ipcFlag = true;
                        degreeIsRun = false;
                        SmartConstants.Sys_Data.isIpcLoginSuccess = false;
                        gotoNext();
                    }
                    break;
            }
        }
    };

    /**
     * Checks whether the camera account exists and routes by code: two codes lead to registration
     * and one leads to direct login. "0", "10902003" and unlisted codes start nothing, so the
     * countdown timeout ends the step.
     */
    private void checkIpcCount(String email, String pwd) {
        SubscriberListener listener = new SubscriberListener<HttpResult>() {
            @Override
            public void onStart() {
                if (progressDialog != null & !mActivity.isFinishing() & mActivity != null)
                    progressDialog.show();
            }

            @Override
            public void onNext(HttpResult model) {
                String error_code = model.getError_code();
                switch (error_code) {
                    case "0":
                        break;
                    case "10901020":
                        registerIpcAccount(email, pwd);
                        break;
                    case "10902021"://账号已存在,直接登录
                        setLogin(email, pwd);
                        break;
                    case "10902003":
                        break;
                    case "10902011"://用户不存在,先注册
                        registerIpcAccount(email, pwd);
                        break;
                }
            }

            // A failed check ends the camera step at once instead of waiting for the timeout.
            @Override
            public void onError(String e, Throwable throwable) {
                degreeIsRun = false;
                ipcFlag = true;
                SmartConstants.Sys_Data.isIpcLoginSuccess = false;
                gotoNext();
            }
        };
        HttpSend.getInstance().checkAccountExist(email, listener);
    }

    /**
     * Registers the camera account with the same email and password, then logs in on code "0". Any
     * other code starts nothing, so the countdown timeout ends the step.
     */
    private void registerIpcAccount(String email, String pwd) {
        SubscriberListener listener = new SubscriberListener<HttpResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(HttpResult model) {
                String error_code = model.getError_code();
                if ("0".equals(error_code)) {
                    setLogin(email, pwd);
                }
            }

            // Dismisses the dialog shown by checkIpcCount, since no later callback will.
            @Override
            public void onError(String e, Throwable throwable) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                degreeIsRun = false;
                ipcFlag = true;
                SmartConstants.Sys_Data.isIpcLoginSuccess = false;
                gotoNext();
            }
        };
        HttpSend.getInstance().register("1", email, "", "", pwd, pwd, "", "", "", "1", listener);
    }

    /**
     * 是否进入主页
     */
    public void goToMainPage(boolean isLogin) {
        // This local copy is read from preferences and hides the field of the same name. Per-user
        // notification settings use the userID as a key prefix and are copied into static fields,
        // defaulting to vibrate on, sound on, 30000 and push on.
        boolean isAutoLogin = SPUtils.getInstance().getBoolean("HyDB_isAutoLogin", false);
        //获取用户设置的设备提示音
        User userDB = (User) SPUtils.getInstance().getObject("user");
        if (userDB != null) {
            MessageActivity.isVbrator = SPUtils.getInstance().getBoolean(userDB.getUserID() + "HyDB_isVbrator", true);
            MessageActivity.isSiriSound = SPUtils.getInstance().getBoolean(userDB.getUserID() + "HyDB_isSiriSound", true);
            MessageActivity.alarmTime = SPUtils.getInstance().getLong(userDB.getUserID() + "HyDB_alarmTime", 30000);
            MyReceiver.isPushAlarm = SPUtils.getInstance().getBoolean(userDB.getUserID() + "HyDB_pushAlarm", true);
        }
        // It forwards when the auto-login preference is on or the caller passes true. Only the
        // auto-login call from onCreate (isLogin false) adds the isUpdateOnListView extra.
        if (isAutoLogin | isLogin) {
            // P2P init depends on the shared isIpcLoginSuccess flag, which the camera-login
            // callbacks set.
            if (SmartConstants.Sys_Data.isIpcLoginSuccess & true) {
                P2PHandler.getInstance().p2pInit(mContext, new P2PListener(), new SettingListener());
            }
            Intent intent = new Intent(MyApp.app, MainActivity.class);
            if (!isLogin)
                intent.putExtra("isUpdateOnListView", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 将登录相关的数据保存到SPUtils
     *
     * @param loginResult
     */
    private void saveAuthor(LoginResult loginResult) {

        // UserId is stored before the try, so it is kept even if parsing fails.
        String userId = loginResult.getUserID();
        SPUtils.getInstance().put("UserId", userId);

        int p2pVerifyCode1 = 0;
        int p2pVerifyCode2 = 0;
        String sessionid1 = null;
        String sessionid2 = null;
        try {

            // Parsed as long and then cast, which keeps only the low 32 bits; for example
            // "4294967297" becomes 1. A null or non-numeric value throws, and then none of the
            // four values below are stored.
            p2pVerifyCode1 = (int) Long.parseLong(loginResult.getP2PVerifyCode1().trim());
            p2pVerifyCode2 = (int) Long.parseLong(loginResult.getP2PVerifyCode2().trim());
            sessionid1 = loginResult.getSessionID().trim();
            sessionid2 = loginResult.getSessionID2().trim();

            SPUtils.getInstance().put("getP2PVerifyCode1", p2pVerifyCode1);
            SPUtils.getInstance().put("getP2PVerifyCode2", p2pVerifyCode2);
            SPUtils.getInstance().put("getSessionID1", sessionid1);
            SPUtils.getInstance().put("getSessionID2", sessionid2);

        } catch (Exception e) {

        }
    }

    @OnClick({R.id.iv_login_delete_account, R.id.iv_login_pwd_visible, R.id.tv_login_login
            , R.id.tv_login_register, R.id.tv_login_forget_pwd, R.id.tv_login_choose})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            // The delete icon only clears the account field; the text watcher then clears the
            // password too.
            case R.id.iv_login_delete_account:
                edit_Login_Input_Phone.setText("");
                break;
            case R.id.iv_login_pwd_visible:
                if (!isShowPwd) {
                    // HideReturnsTransformationMethod shows the text in plain form, and
                    // PasswordTransformationMethod masks it again.
                    edit_Login_InputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPwd = true;
                } else {
                    edit_Login_InputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPwd = false;
                }
                iv_Login_Pwd_Visible.setSelected(isShowPwd);
                break;
            case R.id.tv_login_login:
                loginAlarm();
                break;
            case R.id.tv_login_register://注册
                // Register and reset both use request code 1; onActivityResult fills the inputs
                // when either returns result code 2.
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type_register", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_login_forget_pwd://忘记密码
                Intent intent1 = new Intent(this, ResetPwdActivity.class);
                intent1.putExtra("type_register", 2);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_login_choose://选择地区
                // The chosen index is saved as OptionRegion and becomes Server_Type. As in
                // onCreate, index 0 selects ':8048' and every other index selects ':8038'.
                // onCreate hides this label, so the choice is only reached while it is visible.
                HYDiaologUtils.showSingleChoiceDialog(mContext, "", getResources().getStringArray(R.array.choose_area_list), tvLoginChoose, (city, which) -> {
                    tvLoginChoose.setText(city + "  >");
                    SPUtils.getInstance().put("OptionRegion", which);
                    ResouceConstants.Server_Type = which;
                    //测试服选取
                    if (ResouceConstants.Server_Type == 0) {
                        ResouceConstants.BASE_HOUZUI_HYSOFT = ":8048/hysoft/p";
                    } else {
                        ResouceConstants.BASE_HOUZUI_HYSOFT = ":8038/hysoft/p";
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its window.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    protected void getIntentData(Intent intent) {
        isLoginError = intent.getBooleanExtra("loginError", false);
        isExitLogin = intent.getBooleanExtra("ExitLogin", false);
        isChangeLan = intent.getBooleanExtra("ChangeLanguage", false);
        isChangePwd = intent.getBooleanExtra("ChangePwd", false);
        isUserLogout = intent.getBooleanExtra("loginUserLogout", false);
        // Shows a warning dialog whose buttons take no extra action.
        if (isLoginError) {
            CommanDialog.showInformationDialog(getString(R.string.warning),
                    getString(R.string.login_anoter),
                    getSupportFragmentManager(),
                    new DialogClickface() {
                        @Override
                        public void onClickCancel() {

                        }

                        @Override
                        public void onclickOk() {
                        }
                    });
        }
        // A forced logout clears auto-login, the stored account and password, and both inputs.
        // Because this runs before onCreate reads the preferences, isAutoLogin is then loaded as
        // false and the inputs stay empty.
        if (isUserLogout) {
            SPUtils.getInstance().put("HyDB_isAutoLogin", false);
            cb_Login_Auto_Login.setChecked(false);
            edit_Login_Input_Phone.setText("");
            edit_Login_InputPwd.setText("");
            SPUtils.getInstance().remove("user_phone");
            SPUtils.getInstance().remove("user_pwd");
            CommanDialog.showDangerousDialog(getString(R.string.tishi),
                    getString(R.string.user_logout_intro),
                    getSupportFragmentManager(),
                    new DialogClickface() {
                        @Override
                        public void onClickCancel() {

                        }

                        @Override
                        public void onclickOk() {
                        }
                    });
        }
        // The new password comes from the extra. setRememberPwdLayoutState later skips the stored
        // password because isChangePwd is set, so this value is kept.
        if (isChangePwd) {
            String pwd = intent.getStringExtra("newPwd");
            edit_Login_InputPwd.setText(pwd);
        }
    }

    public void gotoNext() {
        // Several callbacks (camera reply, error, timeout) can call this. The isFinishing check
        // makes sure only the first call after both flags are set starts MainActivity.
        if (!ipcFlag || !alarmFlag || isFinishing()) {
            return;
        }
        startActivity(new Intent(MyApp.app, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the account and password returned by the register/reset screen only when both are
        // non-empty, and puts each cursor at the end of its text.
        if (requestCode == 1 && resultCode == 2) {
            String email = data.getStringExtra("email");
            String password = data.getStringExtra("password");
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                edit_Login_Input_Phone.setText(email);
                edit_Login_InputPwd.setText(password);
                edit_Login_Input_Phone.setSelection(email.length());
                edit_Login_InputPwd.setSelection(password.length());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 权限判断，获取多个权限权限
     */
    public void requertallPermission() {
        //在6.0以上轮询
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any storage permission not yet granted triggers a request for the whole array under
            // CAMERA_PERMISSION.
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(LoginActivity.this, permission) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(this, needPermissions, CAMERA_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
            }
        }
    }

    private void showPrivacyPop() {
        // A popup sized to 85% of the screen in each dimension; for example, 1080x1920 gives
        // 918x1632. The window behind it is dimmed to 0.3 and restored to 1 when the popup is
        // dismissed.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_privacy, null);

        int widthPixel = getResources().getDisplayMetrics().widthPixels;
        int heightPixel = getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popupWindow = new PopupWindow(view, widthPixel * 85 / 100, heightPixel * 85 / 100, true);
        popupWindow.setContentView(view);

        TextView tvPrivacyPlicy = (TextView) view.findViewById(R.id.tv_privacy_plicy);
        TextView tvPrivacyImprint = (TextView) view.findViewById(R.id.tv_privacy_Imprint);
        TextView tvAccept = (TextView) view.findViewById(R.id.tv_privacy_accept);
        TextView tvNotAccept = (TextView) view.findViewById(R.id.tv_privacy_notaccept);
        TextView tvTerms = (TextView) view.findViewById(R.id.tv_privacy_terms);

        tvPrivacyPlicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyImprint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTerms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        popupWindow.setFocusable(false); // 设置PopupWindow不可获得焦点
        popupWindow.setOutsideTouchable(false); // 设置PopupWindow外部不可触摸
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        backgroundAlpha(0.3f);

        // A freshly inflated copy of the login layout is passed as the parent view for
        // showAtLocation, and the popup is centred.
        View sview = LayoutInflater.from(this).inflate(R.layout.activity_login, null);
        popupWindow.showAtLocation(sview, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
        });
        // The two link entries open a browser and ignore any exception, for example when no app
        // can handle the link. Accept applies the saved language (if not empty) and closes the
        // popup. Not-accept closes it and finishes every activity through ActivityCollector. Terms
        // opens TermsActivity.
        View.OnClickListener onClickListener = view1 -> {
            switch (view1.getId()) {
                case R.id.tv_privacy_plicy:
                    try {
                        Uri uri = Uri.parse("https://vendor.example/datenschutz-app/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    break;
                case R.id.tv_privacy_Imprint:
                    try {
                        Uri uri = Uri.parse("https://vendor.example/impressum/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    break;
                case R.id.tv_privacy_accept:
                    String strLanguage = SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE", "");
                    if (!strLanguage.equals("")) {
                        Utils.switchLanguage(mContext, strLanguage, true);
                    }
                    popupWindow.dismiss();
                    break;
                case R.id.tv_privacy_notaccept:
                    popupWindow.dismiss();
                    ActivityCollector.finishAll();
                    break;
                case R.id.tv_privacy_terms:
                    Intent intent = new Intent(LoginActivity.this, TermsActivity.class);
                    startActivity(intent);
                    break;
            }
        };
        tvNotAccept.setOnClickListener(onClickListener);
        tvAccept.setOnClickListener(onClickListener);
        tvPrivacyImprint.setOnClickListener(onClickListener);
        tvPrivacyPlicy.setOnClickListener(onClickListener);
        tvTerms.setOnClickListener(onClickListener);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not a single view; showPrivacyPop uses
        // 0.3 to dim and 1 to restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
