/*
 * Runs the camera preview into a SurfaceView, decodes each preview frame with ZXing and acts on
 * the first usable code. The camera follows onResume and onPause, and the preview starts only once
 * both a camera and a surface exist, whichever comes second. Decoded text goes through
 * handleResult. There, isDone stops all further handling once the screen has decided to close, and
 * isAsking blocks new codes while a cloud request is out. decodeFrame and decodeBitmap share one
 * decode path, so a picture can be scanned without a camera.
 */
package com.cydavex.zxing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.cydavex.alarmhost.adddev.gprs.GPRSLinkSetDevActivity;
import com.cydavex.alarmhost.adddev.lan.LanLinkSetDevActivity;
import com.cydavex.ipc.sharedev.AddShareDeviceActivity;
import com.cydavex.utils.okbean.QRCodeInfo;
import com.cydavex.wifi.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.libhttp.entity.GetSharedDeviceInfoResult;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PSpecial.HttpSend;

import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a QR code with the camera preview. The decoded text goes into QRCodeInfo, where the add
 * screens read the ID/IMEI/MAC/PASSWORD parts.
 * - Started with extra "type" 2 (GPRS/LAN add screens): a device code ends the scan with RESULT_OK
 *   and the text under "result".
 * - Started without it (device list): a device code with an IMEI opens the GPRS add screen, one
 *   with a MAC the LAN add screen, both with "position" 22 so they fill in the scanned values;
 *   then the scan ends with RESULT_OK. A code that is no device code goes to the camera cloud as the
 *   invite code of a camera that another account shares; when the cloud knows it, the naming screen
 *   opens with the cloud's answer and the scan ends.
 * Any other code shows a hint and scanning goes on. The back text cancels.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String EXTRA_RESULT = "result";
    /**
     * The "position" value that makes the add screens fill in the scanned QRCodeInfo.
     */
    public static final int POSITION_QR_CODE = 22;
    /**
     * Request code of the camera permission prompt, checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 1;

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Tracks the SurfaceHolder's lifetime so the preview is only attached to a living surface.
     */
    private boolean hasSurface = false;
    /**
     * Set once a scan is accepted; after that, openCamera and decode both refuse to do any work.
     */
    private boolean isDone = false;
    /**
     * True while askSharedDevice waits for the cloud, so frames decoding the same code do not send
     * it again.
     */
    private boolean isAsking = false;
    private boolean permissionRequested = false;
    private int type;
    /**
     * One reader is reused for every frame; resetting it after each attempt clears the state that
     * decodeWithState keeps.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Zero when the extra is missing, which selects the device-list behaviour.
        type = getIntent().getIntExtra("type", 0);
        findViewById(R.id.tv_capture_back).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        surfaceView = findViewById(R.id.sv_capture_preview);
        surfaceView.getHolder().addCallback(this);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // TRY_HARDER trades decoding speed for finding more codes; the character set controls how
        // byte content becomes text.
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!permissionRequested) {
            // The flag stops the prompt from reopening in a loop: the prompt pauses and resumes
            // the activity, and after a denial onResume would ask again.
            permissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // openCamera ignores a call while a camera is already open, so opening here and again
            // from onResume still opens only one camera.
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // Releasing in onPause frees the camera for other apps; onResume opens it again.
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        // Nothing to do if a camera is already open or a scan has already been accepted.
        if (camera != null || isDone) {
            return;
        }
        try {
            // Camera.open() returns null when there is no back-facing camera and throws when the
            // camera is busy; both cases end in the toast.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, R.string.capture_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        startPreview();
    }

    private void startPreview() {
        // Called from openCamera and from surfaceCreated; whichever happens second starts the
        // preview.
        if (camera == null || !hasSurface) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed first, so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes; a later surfaceCreated starts the preview again.
        hasSurface = false;
    }

    /**
     * One preview frame (NV21) from the camera; its size is read from the camera's parameters.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Falls back to the field when the callback passes no camera.
        Camera source = camera != null ? camera : this.camera;
        if (data == null || source == null) {
            return;
        }
        // The frame carries no size of its own, so the current preview size, such as 640x480, is
        // read from the camera.
        Camera.Size size = source.getParameters().getPreviewSize();
        decodeFrame(data, size.width, size.height);
    }

    /**
     * Decodes a YUV frame (luminance plane first, width x height); on a code, handles it as a
     * scan. Returns the text, or null when the frame holds no code.
     */
    public String decodeFrame(byte[] yuv, int width, int height) {
        // A buffer shorter than one luminance plane cannot be read. An NV21 frame is
        // width*height*3/2 bytes, for example 460800 for 640x480, and only the first width*height
        // bytes are used.
        if (yuv == null || yuv.length < width * height) {
            return null;
        }
        // The crop covers the whole frame and is not flipped horizontally.
        return decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false));
    }

    /**
     * Like decodeFrame, for a picture.
     */
    public String decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per ARGB pixel; RGBLuminanceSource turns them into grey values.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private String decode(LuminanceSource source) {
        // Frames keep arriving until the camera stops after acceptance; they are dropped here.
        if (isDone) {
            return null;
        }
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs in finally, so the reader starts clean whether or not a code was found.
            reader.reset();
        }
        String text = result.getText();
        handleResult(text);
        return text;
    }

    private void handleResult(String text) {
        // Empty text is ignored. A code that arrives while the cloud answer is pending is dropped,
        // and a later frame will decode it again.
        if (isDone || isAsking || TextUtils.isEmpty(text)) {
            return;
        }
        if (!QRCodeInfo.isQRCode(text)) {
            // In add-screen mode only device codes count, and the toast repeats for every frame
            // that shows a non-device code.
            if (type == 2) {
                Toast.makeText(this, R.string.capture_invalid_code, Toast.LENGTH_SHORT).show();
            } else {
                // Any other code read from the device list is tried as an invite code.
                askSharedDevice(text);
            }
            return;
        }
        if (type != 2) {
            // QRCodeInfo holds the parts of this text, and the add screen started next reads them
            // from the same instance.
            QRCodeInfo info = QRCodeInfo.getInstance();
            Class<?> next;
            // IMEI is checked first, so a code that carries both an IMEI and a MAC opens the GPRS
            // screen.
            if (!TextUtils.isEmpty(info.codeImei)) {
                next = GPRSLinkSetDevActivity.class;
            } else if (!TextUtils.isEmpty(info.codeMac)) {
                next = LanLinkSetDevActivity.class;
            } else {
                // A device code with neither part leaves the scan running.
                Toast.makeText(this, R.string.capture_invalid_code, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, next).putExtra("position", POSITION_QR_CODE));
        }
        // Set before closing the camera, so frames still queued are ignored by decode and
        // handleResult.
        isDone = true;
        closeCamera();
        Intent intent = new Intent();
        // Also set when a screen was started above, so the caller receives the same text either
        // way.
        intent.putExtra(EXTRA_RESULT, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void askSharedDevice(String inviteCode) {
        // Cleared in both onNext and onError, so scanning resumes after a failed lookup.
        isAsking = true;
        HttpSend.getInstance().getSharedDeviceInfo(inviteCode, new SubscriberListener<GetSharedDeviceInfoResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(GetSharedDeviceInfoResult result) {
                isAsking = false;
                // Any error code other than "0" goes through onError and gives the same toast as a
                // network failure.
                if (!"0".equals(result.getError_code())) {
                    onError(result.getError_code(), null);
                    return;
                }
                // Success ends scanning the same way handleResult does, then hands the whole
                // answer to the naming screen.
                isDone = true;
                closeCamera();
                startActivity(new Intent(CaptureActivity.this, AddShareDeviceActivity.class)
                        .putExtra("GetSharedDeviceInfoResult", result));
                finish();
            }

            @Override
            public void onError(String error_code, Throwable e) {
                isAsking = false;
                Toast.makeText(CaptureActivity.this, R.string.capture_invalid_code, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
