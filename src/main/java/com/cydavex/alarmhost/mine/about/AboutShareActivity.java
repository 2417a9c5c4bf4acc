/*
 * Shows a QR code for a download link in this screen. After ButterKnife.bind fills the fields,
 * onCreate decodes a launcher image, passes it to EncodingHandler.createQRCode with the link
 * chosen from str_url, and puts the result in imageView5. The back icon calls onViewClicked, which
 * closes the screen.
 */
package com.cydavex.alarmhost.mine.about;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseActivity;
import com.cydavex.zxing.encoding.EncodingHandler;

public class AboutShareActivity extends BaseActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;
    ImageView imageView5;

    /**
     * Indices line up with str_url, so each icon pairs with the link at the same position, and the
     * two arrays must be edited together.
     */
    int share_photo[] = {R.mipmap.ic_launcher_smart, R.mipmap.ic_launcher_zh, R.mipmap.ic_launcher_mx, R.mipmap.ic_launcher, R.mipmap.ic_launcher_tr};
    String[] str_url = {"https://play.google.com/store/apps/details?id=com.heyi.smartalarm", "https://www.pgyer.com/HeyiAlarmSystem", "https://play.google.com/store/apps/details?id=com.tcdepot.secualarm", "https://play.google.com/store/apps/details?id=com.cydavex.wifi", "https://play.google.com/store/apps/details?id=com.opax.gsm_gprs_alarm_system"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_share);
        ButterKnife.bind(this);
        tvTopBar.setText(R.string.about_share);//分享
        // Index 1 is used for both the icon and the link in the next line, keeping the pair
        // matched.
        Bitmap bit = BitmapFactory.decodeResource(getResources(), share_photo[1]);
        // Requests a 600 by 600 bitmap; changing the size here changes how large the code is drawn
        // before the ImageView scales it.
        Bitmap bit2 = EncodingHandler.createQRCode(str_url[1], 600, 600, bit);
        imageView5.setImageBitmap(bit2);
    }


    public void onViewClicked() {
        finish();
    }

}
