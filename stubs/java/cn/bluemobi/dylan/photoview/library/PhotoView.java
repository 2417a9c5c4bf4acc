// Replacement for the PhotoView library (not served by any registry): a plain ImageView that fits
// the picture inside its bounds (no zoom gestures).
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    /**
     * Only the constructor used when inflating from layout XML exists here; the PhotoView library
     * also has a Context-only one.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
