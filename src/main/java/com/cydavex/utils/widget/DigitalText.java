/*
 * TextView that, when built from XML attributes, replaces its typeface with the font file
 * fonts/digital_black.ttf loaded from the app's assets.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

/**数字字体
 */
public class DigitalText extends TextView {

    public DigitalText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        String fontPath = "fonts" + File.separator + "digital_black.ttf";
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        setTypeface(typeface);
    }
}
