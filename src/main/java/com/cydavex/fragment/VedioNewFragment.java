/*
 * Shows the .jpg and .mp4 files of the external-storage screenshot folder as a three-column grid,
 * newest first. initView runs initComponent, setRV and initShots in that order. The components
 * must exist before the adapter is built, and the adapter must exist before initShots notifies it.
 * initShots lists the folder into files, fileReverse sorts it by modification time, and each file
 * is wrapped in a ScreenShotImage in list_shots, the list the adapter holds. Selection state lives
 * in isSelectMode and in each item's isSelecte flag, and bindData reads both to draw the
 * checkmarks.
 */
package com.cydavex.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseFragment;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class VedioNewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * When true, bindData shows the check icon on every cell; hideSelModeView resets it to false.
     */
    boolean isSelectMode;
    ImageView iv_exitselmode;
    TextView tv_selall;
    ImageView btn_del;

    private Context mContext;
    private ImageLoader imageLoader;
    /**
     * Result of the last folder listing; it becomes an empty array when listing returns null, and
     * fileReverse sorts it in place.
     */
    File[] files;
    /**
     * Backing list shared with the adapter; initShots clears and refills this same instance
     * instead of replacing it, so the adapter sees the new items after notifyDataSetChanged.
     */
    List<ScreenShotImage> list_shots = new ArrayList<>();
    BaseRecyclerAdapter<ScreenShotImage> baseRecyclerAdapter;
    RecyclerView rv_vedio;
    LinearLayout l_no_pictrue;

    /**
     * Thumbnail decoding: no memory cache, images subsampled by a whole-number factor and decoded
     * as RGB_565, which takes 2 bytes per pixel instead of 4.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new SimpleBitmapDisplayer()).build();
    RelativeLayout rl_screenshot_alldelete;

    @Override
    protected int getContentView() {
        return R.layout.fragment_vedio_new;
    }

    @Override
    protected void initView(View view) {
        initComponent(view);
        setRV();
        initShots();
    }

    /**
     * Builds the grid adapter over list_shots; it uses mContext and imageLoader, so initComponent
     * has to run first.
     */
    private void setRV() {

        baseRecyclerAdapter = new BaseRecyclerAdapter<ScreenShotImage>(mContext, list_shots) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ScreenShotImage item) {
                imageLoader.displayImage("file://" + item.file.getPath(), (ImageView) holder.getView(R.id.img),
                        options);
                // The check icon is visible in select mode, and a selected item also shows it
                // outside select mode, because the next branch sets it visible again with the
                // checked drawable.
                if (isSelectMode)
                    holder.setVisibility(R.id.iv_checked, true);
                else
                    holder.setVisibility(R.id.iv_checked, false);

                if (item.isSelecte) {
                    holder.setDrawable(R.id.iv_checked, R.drawable.chatimgchecked);
                    holder.setVisibility(R.id.iv_checked, true);
                } else {
                    holder.setDrawable(R.id.iv_checked, R.drawable.chatimgnotchecked);
                }

                // Only .mp4 entries get the play overlay.
                if (item.file.getName().endsWith(".mp4")) {
                    holder.setVisibility(R.id.iv_play, true);
                } else
                    holder.setVisibility(R.id.iv_play, false);

                if (item.file.getPath().indexOf("gwell_") == -1) {
                    holder.setVisibility(R.id.text1, false);

                    String path = item.file.getPath();
                    holder.setText(R.id.text1, path.substring(path.indexOf("gwell_") + 6, path.length() - 4));

                } else {
                    holder.setVisibility(R.id.text1, false);
                }
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.list_imgbrowser_item;
            }
        };
        // Three columns, filled in the list's order, so the newest file sits top-left.
        rv_vedio.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_vedio.setAdapter(baseRecyclerAdapter);
    }

    private void initShots() {
        list_shots.clear();
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "/screenshot";
        File file = new File(path);
        FileFilter fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {

                // Accepts names ending in .jpg or .mp4, case-sensitive; the non-short-circuit |
                // runs both checks but gives the same result as ||.
                return file.getName().endsWith(".jpg") | file.getName().endsWith(".mp4");
            }
        };
        // listFiles returns null for a missing or unreadable folder, which the check below turns
        // into an empty array.
        try {
            files = file.listFiles(fileFilter);
        } catch (Exception e) {

        }

        if (files == null) {
            files = new File[0];
        }
        fileReverse();

        for (int i = 0; i < files.length; i++) {
            ScreenShotImage screenShotImage = new ScreenShotImage();
            screenShotImage.file = files[i];
            screenShotImage.isSelecte = false;
            list_shots.add(screenShotImage);
            // The empty-state view is hidden once at least one file was found; with zero files the
            // loop never runs and its visibility is left as it was.
            l_no_pictrue.setVisibility(View.GONE);
        }

        // Redraws the grid from the refilled list_shots.
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before setRV and initShots: it sets mContext and imageLoader and finds every view
     * that they use.
     */
    private void initComponent(View view) {
        mContext = getContext();
        imageLoader = ImageLoader.getInstance();
        rl_screenshot_alldelete = view.findViewById(R.id.rl_screenshot_alldelete);
        // The touch listener only swaps the delete icon's background and returns false, so the
        // click listener still receives the tap.
        rl_screenshot_alldelete.setOnTouchListener(onTouchListener);
        rl_screenshot_alldelete.setOnClickListener(this);
        l_no_pictrue = view.findViewById(R.id.l_no_pictrue);
        rv_vedio = view.findViewById(R.id.rv_fragment_vedio_list);
        iv_exitselmode = view.findViewById(R.id.iv_exitselmode);
        tv_selall = view.findViewById(R.id.chat_selall);
        btn_del = view.findViewById(R.id.iv_delete_one);

        iv_exitselmode.setOnClickListener(this);
        tv_selall.setOnClickListener(this);
        // The select-mode controls start hidden, and isSelectMode starts false.
        hideSelModeView();
    }

    /**
     * 隐藏选择模式下的控件
     */
    public void hideSelModeView() {
        rl_screenshot_alldelete.setVisibility(View.GONE);
        iv_exitselmode.setVisibility(View.GONE);
        tv_selall.setText(R.string.select);
        isSelectMode = false;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * 将网格顺序颠倒
     */
    public void fileReverse() {

        // There is nothing to sort for null or empty input.
        if (files == null || files.length <= 0) {
            return;
        }

        // Sorts by lastModified, newest first: times 100 and 200 give a difference of -100, so
        // compare returns 1 and the file at 200 comes first. Returning only the sign, rather than
        // casting the long difference to int, avoids overflow on large gaps.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                long timeLastModified = lhs.lastModified() - rhs.lastModified();
                if (timeLastModified > 0)
                    return -1;
                else if (timeLastModified == 0)
                    return 0;
                else
                    return 1;
            }

            @Override
            public boolean equals(Object object) {
                return true;
            }
        });
    }


    /**
     * Grid item: the file shown plus its selection flag, which initShots sets to false for each
     * file.
     */
    public class ScreenShotImage {
        File file;
        public boolean isSelecte = false;
    }

    /**
     * Pressing the delete bar shows clear_132 on the delete icon, and releasing it restores
     * trash_black; other touch actions change nothing.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    btn_del.setBackgroundResource(R.drawable.clear_132);
                    break;

                case MotionEvent.ACTION_UP:
                    btn_del.setBackgroundResource(R.drawable.trash_black);
                    break;
            }
            return false;
        }
    };
}
