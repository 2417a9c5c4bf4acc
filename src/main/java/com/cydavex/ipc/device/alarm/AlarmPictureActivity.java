/*
 * Shows one alarm media file full screen, choosing from the launching intent. A path ending in
 * ".jpg" is loaded by Glide into a zoomable photo view and the video view is hidden. Any other
 * path is handed to the video view and played at once. The top bar's back button only finishes the
 * activity.
 */
package com.cydavex.ipc.device.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.bumptech.glide.Glide;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseActivity;

public class AlarmPictureActivity extends BaseActivity {


    @BindView(R.id.pv_alarm_picture_phot)
    PhotoView pvAlarmPicturePhot;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.videoView)
    VideoView videoView;

    String str_path;
    int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_picture);
        ButterKnife.bind(this);
        // Only position 1 selects the alarm-instance title; the default -1 and every other value
        // fall through to the video title.
        position = getIntent().getIntExtra("position", -1);
        if (position == 1) {
            tvTopBar.setText(R.string.warning_instance);
        } else {
            tvTopBar.setText(R.string.video);
        }
        str_path = getIntent().getStringExtra("ImagePath");
        // The suffix test is case-sensitive, so a path such as "x.JPG" takes the video branch.
        if (str_path.endsWith(".jpg")) {
            videoView.setVisibility(View.GONE);
            Glide.with(this).load(str_path).into(pvAlarmPicturePhot);
        } else {
            pvAlarmPicturePhot.setVisibility(View.GONE);
            videoView.setVideoPath(str_path);
            videoView.setVisibility(View.VISIBLE);
            videoView.start();

        }


    }


    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
