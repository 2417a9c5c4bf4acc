/*
 * Parses OkGo responses into T and adds shared UI handling around each request. onStart stamps a
 * TimesTamp header and, for callbacks built with an Activity and the flag set, shows a progress
 * dialog. convertResponse dismisses the dialog and hands the body to JsonConvert, whose
 * MyException for a non-200 status is thrown from convertResponse and arrives at onError as the
 * response exception. onError dismisses the dialog again, logs the kind of exception and turns
 * MyException codes into toasts or AppManager navigation. Only the Activity constructor creates
 * the dialog and stores the activity; the Type and Class constructors set only the target type, so
 * those callbacks show no dialog.
 */
package com.cydavex.utils.net;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.widget.ProgressUtils;
import com.cydavex.wifi.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Target type handed to JsonConvert; set by the Type constructor, or filled in by
     * convertResponse from the generic superclass and then reused on later calls.
     */
    private Type type;
    /**
     * Consulted only while type is null; set by the Class constructor.
     */
    private Class<T> clazz;
    private boolean isDialog;
    private Activity activity;
    /**
     * Created once by initDialog with the custom_dialog2 style; it stays null for the Type and
     * Class constructors, so the null checks in onStart, onError and convertResponse skip showing
     * and dismissing.
     */
    private ProgressUtils dialog;


    /**  是否显示加载框 */
    public JsonCallback(Activity activity, boolean isShowDialog) {
        this.isDialog = isShowDialog;
        this.activity = activity;
        initDialog(activity);
    }

    private void initDialog(Activity activity) {
        if(dialog == null) {
            dialog = new ProgressUtils(activity, R.style.custom_dialog2);
        }
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        //请求头时间戳
        request.headers("TimesTamp", stampToDate());
        //显示加载框
        try {
            // The isShowing check keeps a reused callback from showing the dialog twice; any
            // exception thrown while showing is swallowed so the request still goes ahead.
            if (isDialog && dialog != null && !dialog.isShowing())
                dialog.show();
        } catch (Exception e){}

    }

    @Override
    public void onFinish() {
        super.onFinish();

    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // Stays 0 unless the exception is a MyException, in which case it takes the status code
        // JsonConvert put into the error JSON.
        int code =  0;
        //隐藏加载框
        try {
            // Dismissed here as well as in convertResponse because a failure before conversion
            // never reaches convertResponse; any exception from the dismiss is swallowed.
            if (activity != null & !activity.isFinishing() & dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e){}

        // A -1 code gets a generic connection-error toast; this check is separate from the
        // exception chain below, which still runs afterwards.
        if (response.code() == -1) {
            Log.e("onError: ", response.code()+"+");
            ToastUtils.toastShort(activity, activity.getString(R.string.connection_error));
        }


        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
        // Timeouts and other socket errors are only logged, with no toast beyond the -1 check
        // above.
        if (response.getException() instanceof SocketTimeoutException) {
            Log.d("JsonCallback", "请求超时");
        }else if (response.getException() instanceof SocketException) {
            Log.d("JsonCallback", "服务器异常");
        }  else if(response.getException() instanceof MyException){
            // The error bean carries what JsonConvert packed into MyException: code is the body's
            // statusCode, result its message and remark its remark.
            Log.e("错误码++++++",((MyException) response.getException()).getErrorBean().getCode()+"");
            code = ((MyException) response.getException()).getErrorBean().getCode();
            String mess = null;
            // Only codes 300 and 400 act here; any other code is logged and then ignored.
            switch (code){
                case 300:
                    mess = ((MyException) response.getException()).getErrorBean().getResult();
                    // For code 300 the message text picks a messagecode_ string resource; values
                    // not listed, such as 320 or 325, show no toast.
                    switch (mess){
                        case "302":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_302));
                            break;
                        case "303":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_303));
                            break;
                        case "304":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_304));
                            break;
                        case "305":
                            // 305 and 310 use a long toast with three lines: the message resource,
                            // the pwd_email_tips text and the server remark.
                            ToastUtils.toastLong(activity, activity.getString(R.string.messagecode_305) + "\n" + activity.getString(R.string.pwd_email_tips) + "\n" + ((MyException) response.getException()).getErrorBean().getRemark());
                            break;
                        case "306":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_306));
                            break;
                        case "307":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_307));
                            break;
                        case "308":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_308));
                            break;
                        case "309":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_309));
                            break;
                        case "310":
                            ToastUtils.toastLong(activity, activity.getString(R.string.messagecode_310) + "\n" + activity.getString(R.string.pwd_email_tips) + "\n" + ((MyException) response.getException()).getErrorBean().getRemark());
                            break;
                        case "311":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_311));
                            break;
                        case "312":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_312));
                            break;
                        case "313":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_313));
                            break;
                        case "314":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_314));
                            break;
                        case "315":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_315));
                            break;
                        case "316":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_316));
                            break;
                        case "317":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_317));
                            break;
                        case "318":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_318));
                            break;
                        case "319":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_319));
                            break;
                        case "321":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_321));
                            break;
                        case "322":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_322));
                            break;
                        case "323":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_323));
                            break;
                        case "324":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_324));
                            break;
                        case "326":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_326));
                            break;
                        case "327":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_327));
                            // 327 is the only message that also navigates, sending the app to its
                            // main interface after the toast.
                            AppManager.goToMainInterface();
                            break;
                        case "329":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_329));
                            break;
                        case "330":
                            ToastUtils.toastShort(activity, activity.getString(R.string.messagecode_330));
                            break;
                    }
                    break;
                case 400:
                    Log.e("异地登录", "code400");
                    // Code 400 shows no toast and sends the user to the login interface.
                    AppManager.goToLoginInterface();
                    break;
            }
        }

    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        try{
            // The dialog is dismissed as soon as a response arrives and before parsing, so it is
            // gone whether parsing then returns or throws.
            if (activity != null & !activity.isFinishing() & dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {}

        // Picks the target type in order: constructor Type, then constructor Class, then the type
        // argument of the generic superclass; for example, new
        // JsonCallback<ResponseBean<User>>(activity, true){} resolves to ResponseBean<User>.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来，就自动解析父类泛型的真实类型（有局限性，继承后就无法解析到了）
                Type genType = getClass().getGenericSuperclass();
                // The resolved type is cached in the field, so later conversions with this
                // callback skip the reflection and take the final path below.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                JsonConvert<T> convert = new JsonConvert<>(type);
                return convert.convertResponse(response);
            } else {
                JsonConvert<T> convert = new JsonConvert<>(clazz);
                return convert.convertResponse(response);
            }
        }
        JsonConvert<T> convert = new JsonConvert<>(type);
        return convert.convertResponse(response);
    }

    // 时间戳转换日期
    private String stampToDate() {
        String res;
        // A new SimpleDateFormat is built on each call with the device's default time zone and
        // locale, so no formatter instance is shared between calls; HH gives a 24-hour clock.
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }
}
