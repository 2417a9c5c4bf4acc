/*
 * Offers an in-app update when the installed versionCode is below a given one. After the user
 * confirms a dialog, OkGo downloads the APK to a fixed name in the external download folder while
 * a dialog shows the percentage. The file goes to the caller's SubListenerUpdate, then is
 * installed only if its package name and signature set match the installed app. API 24+ passes it
 * through a FileProvider content URI, and API 26+ first routes to the unknown-sources settings
 * when install permission is missing. The shared flag AlarmSmartConstants.System_Set.isMonitor is
 * raised on confirmation and lowered when the download callback finishes.
 */
package com.cydavex.utils.check;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.wifi.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdataUtils {


    //apk下载保存路径
    private static final String imgStorage = Environment.getExternalStorageDirectory() + "/download/";

    /**
     * If reading this app's own PackageInfo fails, a toast is shown and nothing else happens;
     * otherwise the version comparison decides between the update dialog and a "no update" toast.
     */
    public static void checkUpdata(Activity activity, int newVersonCode, String path, String comment, SubListenerUpdate listneUpdata) {
        Log.e("checkUpdata: ", path + "+");
        final ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        PackageManager manager = activity.getPackageManager();
        int versonCode = 0;
        PackageInfo info;
        try {
            //获取当前应用的版本号
            info = manager.getPackageInfo(activity.getPackageName(), 0);
            versonCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "获取当前版本号失败!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Strictly lower triggers the offer: installed 5 with newVersonCode 6 opens the dialog,
        // while 6 against 6 or 7 against 6 only shows the "no update" toast.
        if (versonCode < newVersonCode) {
            putUpdate(activity, path, comment, listneUpdata);
        } else {
            ToastUtils.toastShort(activity, R.string.updata_no);
        }

    }

    /**
     * Only builds and shows the confirmation dialog; the download starts inside the
     * positive-button listener, which captures path and listenerUpdate for the callbacks.
     */
    private static void putUpdate(Activity context, final String path, final String comment, SubListenerUpdate listenerUpdate) {
        //获得新的apk
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(context);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Raised as soon as the user confirms; onFinish of the download callback lowers it
                // again.
                AlarmSmartConstants.System_Set.isMonitor = true;
                //downloadLatestVersion
                if (path != null && path.contains(".apk")) {
                    final ProgressDialog pDialog = new ProgressDialog(context);
                    pDialog.setMessage("正在下载···");
                    // Not cancelable, so the user cannot dismiss it mid-download; onError or
                    // onSuccess closes it.
                    pDialog.setCancelable(false);
                    pDialog.show();

                    // The FileCallback writes the body into imgStorage under a fixed file name,
                    // and its callbacks run with pDialog and the listener captured from above.
                    OkGo.<File>get(path)//
                            .execute(new FileCallback(imgStorage, "smartAlarmTsext.apk") {  //文件下载时，可以指定下载的文件目录和文件名

                                @Override
                                public void onStart(Request<File, ? extends Request> request) {
                                    super.onStart(request);
                                }

                                @Override
                                public void downloadProgress(Progress progress) {
                                    super.downloadProgress(progress);
                                    long totalSize = progress.totalSize;
                                    long currentSize = progress.currentSize;
                                    // fraction runs from 0 to 1 and the cast truncates, so 0.457
                                    // shows as 45%.
                                    int share = (int) (progress.fraction * 100);
                                    pDialog.setMessage("正在下载  " + share + "%");
                                }

                                @Override
                                public void onError(Response<File> response) {
                                    super.onError(response);
                                    Log.e("gogogo", "下载出错");
                                    if (pDialog.isShowing()) {
                                        pDialog.dismiss();
                                    }
                                }


                                @Override
                                public void onSuccess(Response<File> response) {
                                    if (pDialog != null & pDialog.isShowing()) {
                                        pDialog.dismiss();

                                    }
                                    // The listener receives the file before the signature check,
                                    // whatever that check returns.
                                    listenerUpdate.checkUpdate(response.body());
                                    // Installation goes ahead only when the archive matches this
                                    // app's package and signing certificates; otherwise the same
                                    // failure toast is shown.
                                    if (isSignedAsInstalledApp(context, response.body())) {
                                        installAPk(context, response.body());
                                    } else {
                                        Toast.makeText(context, "更新失败!", Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    AlarmSmartConstants.System_Set.isMonitor = false;
                                }
                            });

                } else {
                    Toast.makeText(context, "更新失败!", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // A leading newline is always added; a null comment shows the default text, and any other
        // comment gets a trailing newline. The dialog is not cancelable, so only the buttons close
        // it, and "取消" does nothing more.
        updateDialog.setTitle("发现新版本，是否更新？")
                .setMessage("\n" + (comment == null ? "马上更新" : comment + "\n"))
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setCancelable(false)
                .show();
    }


    /**
     * Returns true only when the file is a regular file, parses as an archive with signatures,
     * declares this app's package name, and its signature set equals the installed one's; every
     * other case returns false.
     */
    private static boolean isSignedAsInstalledApp(Activity activity, File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        // Parses the APK without installing it; null means the file could not be read as a
        // package.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Set comparison ignores order and duplicates: installed [A,B] against archive [B,A]
            // matches, but [A] against [A,B] does not.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void installAPk(Activity activity, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(activity, "com.heyi.alarmsystem.cn.fileprovider", file);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            // On API 26+ without install permission, only the prompt is shown and installIntent is
            // never started here; after granting, the user has to run the update again.
            if ((Build.VERSION.SDK_INT >= 26) && !activity.getPackageManager().canRequestPackageInstalls()) {
                new AlertDialog.Builder(activity)
                        .setTitle("软件安装")
                        .setMessage("是否设置允许安装该应用？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startInstallPermissionSettingActivity(activity);
                            }
                        }).setNegativeButton("否", null)
                        .show();
            } else {
                activity.startActivity(installIntent);
            }
        } else {
            // Before API 24 a plain file URI is still allowed for the installer.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        }
    }

    /**
     * Opens the "install unknown apps" settings page for this package; a null context does
     * nothing, and the cast requires an Activity, whose onActivityResult receives request code
     * 1122.
     */
    private static void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        ((Activity) context).startActivityForResult(intent, 1122);
    }
}
