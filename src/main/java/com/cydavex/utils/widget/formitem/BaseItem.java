/*
 * Base for a single form row whose behavior is chosen by mType. initView looks up the shared row
 * widgets by id and then calls initViewAfter for the subclass. Values come in through
 * setValue(String), which either renders text into tvValue or sets the selected state of tb_push.
 * They go out through getValue, getValue(int) and the getSubmitValue variants, which read the same
 * widgets back and map them per type. The listener setters only store their argument;
 * setSwitchListener alone wires a click handler.
 */
package com.cydavex.utils.widget.formitem;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.okbean.KeyValueBean;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.OptionInface;
import com.cydavex.utils.widget.OptionKeyInface;
import com.cydavex.wifi.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItem extends BaseCustomView implements View.OnClickListener{

    protected ConstraintLayout formLL;
    protected ImageView ivIcon, ivendIcon,ivColor;
    protected TextView tvTitle, tvContent, tvValue, tvUnit,tv_prefix,tv_ceshi;
    protected View line, line_top;
    protected ImageView tb_push;
    protected ProgressBar pb;
    protected Boolean mDisclick;
    protected String[] entries;
    protected Boolean mIsLetter;
    protected String defValue;
    /**
     * These boxed flags start null; getValue(int) unboxes mTwoBit in every branch it handles and
     * may unbox mIsLetter, so they must be set before values are read.
     */
    protected Boolean mTwoBit, mIsNum;
    protected int mMax, mMin;
    protected int mType;
    protected Boolean mIsManual;
    protected int layoutType;
    protected int mTimeType;
    protected int mParaID,mParaSort;

    /**
     * Key/id pairs used by TYPE_Option2 and getKeyIndex; setList_key swaps in the caller's own
     * list instance.
     */
    protected List<KeyValueBean> list_key = new ArrayList<>();

    /**
     * Values for mType; they pick the branch taken in setValue, getValueInt, getValue(int) and
     * both getSubmitValue methods.
     */
    protected final static int TYPE_Text = 0;
    protected final static int TYPE_Time = 1;
    protected final static int TYPE_Time2 = 2;
    protected final static int TYPE_Wheel = 3;
    protected final static int TYPE_Next = 4;
    protected final static int TYPE_Input = 5;
    protected final static int TYPE_On = 6;
    protected final static int TYPE_Off = 7;
    protected final static int TYPE_Option = 8;

    protected final static int TYPE_Color = 9;
    protected final static int TYPE_Color2 = 10;
    protected final static int TYPE_Clock = 11;
    protected final static int TYPE_Week = 13;

    protected final static int TYPE_pwd6 = 14;
    protected final static int TYPE_Time3 = 15;
    protected final static int TYPE_Dagou = 16;
    protected final static int TYPE_Time4 = 17;
    protected final static int TYPE_Option2 = 18;

    /**
     * This class only stores these through the setters below and never invokes them.
     */
    protected DialogInterface.OnClickListener mListener,mCustomListener=null;
    protected OnTimeSelectListener onTimeSelectListener;
    protected OptionInface mOptionListener;
    protected OptionKeyInface mOptionKeyListener;
    protected DialogInputInface onDialogInputInface;

    public interface OnFormSwitchListener {
        void OnSwitchChanged(boolean isChecked);
    }

    public BaseItem(Context context) {
        super(context);
    }

    public BaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resolves the shared row widgets from the inflated layout before handing over to
     * initViewAfter, so subclasses see these fields already set; an id absent from the layout
     * leaves its field null.
     */
    @Override
    protected void initView(View view, TypedArray typedArray) {
        formLL = (ConstraintLayout) view.findViewById(R.id.cl_1);
        ivIcon = (ImageView) view.findViewById(R.id.iv_foritem_icon);
        tvTitle = (TextView) view.findViewById(R.id.tv_foritem_title);
        tvContent = (TextView) view.findViewById(R.id.tv_foritem_intro);
        tvValue = (TextView) view.findViewById(R.id.tv_foritem_value);
        ivColor=(ImageView)view.findViewById(R.id.iv_foritem_color);
        ivendIcon = (ImageView) view.findViewById(R.id.iv_foritem_righticon);
        tb_push = (ImageView) view.findViewById(R.id.tb_foritem_push);
        line = view.findViewById(R.id.line_foritem);
        pb=(ProgressBar)view.findViewById(R.id.pb_foritem_progress);
        tvUnit=(TextView)view.findViewById(R.id.tv_foritem_unit);
        line_top = view.findViewById(R.id.line_foritem_top);
        tv_prefix=(TextView)view.findViewById(R.id.tv_foritem_prefix);
        initViewAfter(view, typedArray);
    }

    protected abstract void initViewAfter(View view, TypedArray typedArray);

    @Override
    protected int getContentView() {
        return 0;
    }

    /**
     * Shows the value black when tb_push is selected and light gray otherwise; setValue(boolean)
     * calls it only for TYPE_Clock.
     */
    public void initToggleButton() {
        if (tb_push.isSelected()) {
            tvValue.setTextColor(Color.BLACK);
        } else {
            tvValue.setTextColor(0xFFbebebe);
        }
    }

    public void setValue(boolean value) {
        // TYPE_On falls through to TYPE_Off, so both just set the toggle; TYPE_Clock also recolors
        // the value, and other types ignore the call.
        switch (mType) {
            case TYPE_On:
                //TYPE_On
            case TYPE_Off:
                tb_push.setSelected(value);
                break;
            case TYPE_Clock:
                tb_push.setSelected(value);
                initToggleButton();
                break;
            default:
        }
    }

    /**
     * Reads a number back from the displayed value: for TYPE_Option, the position of tvValue's
     * text in entries; for wheel and color types, the text parsed as an int. Text that does not
     * parse, and every other type, yields 0 via the labeled block's exit.
     */
    public int getValueInt() {
        basejudge:
        {
            int position;
            switch (mType) {
                case TYPE_Option:
                    position = HYStringUtils.getArrayIndex(entries, tvValue.getText().toString());
                    return position;
                case TYPE_Wheel:
                case TYPE_Color:
                case TYPE_Color2:
                    try {
                        return Integer.parseInt(tvValue.getText().toString());
                    } catch (Exception e) {
                    }
                    break basejudge;
                default:
                    break basejudge;
            }
        }
        return 0;
    }

    /**
     * Null input is ignored; otherwise the trimmed string is rendered per mType, and types without
     * a case leave the widgets unchanged.
     */
    public void setValue(String value) {
        int valueint;
        String valuetemp;
        if (value == null) return;
        valuetemp = value.trim();
        valueint = 0;
        switch (mType) {
            case TYPE_Time2:
                // "24:00" is shown as the empty-time string rather than as a time.
                if (valuetemp.equals("24:00")) {
                    tvValue.setText(R.string.timeritemview_time_empty);
                } else {
                    tvValue.setText(valuetemp);
                }
                break;
            case TYPE_Time4:
                // For 125 the parts are 125/60 = 2 and 125%60 = 5, each passed through
                // getTwoBitStr before the separators are added. Non-numeric input keeps valueint
                // at 0, and an mTimeType other than 0 or 1 leaves the text unchanged.
                try {
                    valueint = Integer.parseInt(valuetemp, 10);
                } catch (Exception e) {
                }
                if (mTimeType == 0) {//#'#
                    tvValue.setText(HYStringUtils.getTwoBitStr(valueint / 60 + "") + "'" + HYStringUtils.getTwoBitStr(valueint % 60 + "") + "\"");
                } else if (mTimeType == 1) {//#:#'
                    tvValue.setText(HYStringUtils.getTwoBitStr(valueint / 60 + "") + ":" + HYStringUtils.getTwoBitStr(valueint % 60 + "") + "'");
                }
                break;
            case TYPE_On:
                // For TYPE_On, "on" or "1" selects the toggle; any other string, including an
                // empty one, clears it.
                if ("on".equals(valuetemp) || "1".equals(valuetemp)) {
                    setValue(true);
                } else {
                    setValue(false);
                }
                break;
            case TYPE_Off:
                // For TYPE_Off, the selecting strings are "on" or "0" instead.
                if ("on".equals(valuetemp) || "0".equals(valuetemp)) {
                    setValue(true);
                } else {
                    setValue(false);
                }
                break;
            case TYPE_Option:
                // entries must be non-null and non-empty; entries[0] is the fallback. With three
                // entries, "2" shows entries[2], while "5" or non-numeric text leaves entries[0].
                tvValue.setText(entries[0]);
                if (!TextUtils.isEmpty(valuetemp)) {
                    try {
                        valueint = Integer.parseInt(valuetemp, 10);
                    } catch (Exception e) {
                    }
                    if (valueint < entries.length) {
                        tvValue.setText(entries[valueint]);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setSwitchListener(final OnFormSwitchListener listener) {
        // The listener receives the opposite of the current selection, i.e. the requested state.
        // The handler does not change tb_push, so the shown state moves only when setValue is
        // called.
        tb_push.setOnClickListener(v -> listener.OnSwitchChanged(!tb_push.isSelected()));
    }

    public void setFormListener(DialogInterface.OnClickListener l) {
        mListener = l;
    }

    public void setOptionListener(OptionInface l) {
        mOptionListener = l;
    }

    public void setOptionKeyListener(OptionKeyInface l) {
        mOptionKeyListener = l;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    public void setOnDialogInputInface(DialogInputInface onDialogInputInface) {
        this.onDialogInputInface = onDialogInputInface;
    }

    public void setCustomListener(DialogInterface.OnClickListener onCustomListener) {
        this.mCustomListener = onCustomListener;
    }


    /**
     * getValue() returns null in this class, so the text-like types yield null unless it is
     * overridden. Toggle mapping is inverted for TYPE_On (selected gives "0") and direct for
     * TYPE_Off (selected gives "1").
     */
    public String getSubmitValue() {
        switch (mType) {
            case TYPE_Text:
            case TYPE_Time:
            case TYPE_Time2:
            case TYPE_Wheel:
            case TYPE_Input:
            case TYPE_Option:
            case TYPE_Color:
            case TYPE_Color2:
            case TYPE_Week:
                return getValue();
            case TYPE_On:
                return tb_push.isSelected() ? "0" : "1";
            case TYPE_Off:
                return tb_push.isSelected() ? "1" : "0";
            case TYPE_Clock:
                // An unselected clock submits the literal "24: 00", with a space after the colon.
                if (tb_push.isSelected())
                    return getValue();
                else return "24: 00";
            default:
                return null;
        }
    }

    /**
     * The first group delegates straight to getValue(index). The rest go through a nested switch
     * where a plain break falls through to getValue(index) and break basejudge returns null.
     */
    public String getSubmitValue(int index) {
        switch (mType) {
            case TYPE_Text:
            case TYPE_Time:
            case TYPE_Time2:
            case TYPE_Wheel:
            case TYPE_Time4:
                return getValue(index);
            default:
                basejudge:

                {
                    switch (mType) {
                        case TYPE_Input:
                        case TYPE_Option:
                        case TYPE_Color:
                            break;
                        case TYPE_On:
                            return tb_push.isSelected() ? "0" : "1";
                        case TYPE_Off:
                            return tb_push.isSelected() ? "1" : "0";
                        case TYPE_Color2:
                            // Indexes 0, 1 and 2 map to the fixed strings "0", "2" and "4"; any
                            // other index reports the toggle as "0" when selected and "1"
                            // otherwise.
                            if (index == 0) {
                                return "0";
                            } else if (index == 1) {
                                return "2";
                            } else if (index == 2) {
                                return "4";
                            } else{
                                return tb_push.isSelected() ? "0" : "1";

                            }
                        // TYPE_Clock ignores index and uses getValue() like the no-argument form.
                        case TYPE_Clock:
                            if (tb_push.isSelected())
                                return getValue();
                            else return "24: 00";
                        default:
                            break basejudge;
                    }
                    return getValue(index);
                }
                return null;
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTvTitle(String title) {
        this.tvTitle.setText(title);
    }

    public void setValueHint(String hint) {
        tvValue.setHint(hint);
    }

    public String getValueHint() {
        return tvValue.getHint().toString();
    }

    public void setTitleHint(String hint) {
        tvTitle.setHint(hint);
    }

    public void setintro(String intro) {
        tvContent.setText(intro);
    }

    public void setTvTitle(int resid) {
        this.tvTitle.setText(resid);
    }

    public void setTvIntro(int resid) {
        this.tvContent.setText(resid);
    }


    public void setTvIntro(String intro) {
        tvContent.setText(intro);
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setWheel(int min, int max) {
        mMin = min;
        mMax = max;
    }

    /**
     * Returns null here; getSubmitValue and getKeyIndex need an override to get real values.
     */
    public  String getValue(){
        return null;
    }

    /**
     * For TYPE_Option the index itself is formatted, not the displayed entry: with mTwoBit it goes
     * through getTwoBitStr, otherwise through getLetterStr when mIsLetter is set, else as plain
     * digits. Display-backed types return tvValue's text, optionally two-bit formatted.
     * TYPE_Option2 returns the id of list_key at index, which must be in range. TYPE_Time2,
     * TYPE_Time4, TYPE_Input and other types yield null.
     */
    public   String getValue(int index){
        basejudge:
        {
            switch (mType) {
                case TYPE_Option:
                    String indexStr = index + "";
                    if (mTwoBit)
                        return HYStringUtils.getTwoBitStr(indexStr);
                    else return mIsLetter ? HYStringUtils.getLetterStr(indexStr) : indexStr;
                case TYPE_Text:
                case TYPE_Time:
                case TYPE_Next:
                case TYPE_Wheel:
                case TYPE_Color:
                case TYPE_Color2:
                case TYPE_Clock:
                    if (mTwoBit)
                        return HYStringUtils.getTwoBitStr(tvValue.getText().toString());
                    else
                        return tvValue.getText().toString();

                case TYPE_Option2:
                    if (mTwoBit)
                        return HYStringUtils.getTwoBitStr(list_key.get(index).getId());
                    else if (mIsLetter) {
                        return HYStringUtils.getLetterStr(list_key.get(index).getId());
                    } else return list_key.get(index).getId();

            }
            return null;
        }
    }

    public List<KeyValueBean> getList_key() {
        return list_key;
    }

    public void setList_key(List<KeyValueBean> list_key) {
        this.list_key = list_key;
    }

    /**
     * Scans the whole list and keeps the last index whose id equals getValue(), so duplicates
     * resolve to the last match, and no match gives 0, the same as a first-position match.
     * getValue() must be non-null whenever list_key is non-empty.
     */
    public int getKeyIndex() {
        int j;
        j = 0;
        for (int i = 0; i < list_key.size(); i++) {
            if (getValue().equals(list_key.get(i).getId())) {
                j = i;
            }
        }
        return j;
    }

    public void setmParaID(int mParaID) {
        this.mParaID = mParaID;
    }

    /**
     * Like setTvValue, this replaces only the reference later calls use; the widget in the layout
     * is untouched.
     */
    public void setTvContent(TextView tvContent) {
        this.tvContent = tvContent;
    }

    public TextView getTvValue() {
        return tvValue;
    }

    public void setTvValue(TextView tvValue) {
        this.tvValue = tvValue;
    }


    public boolean isOn() {
        return tb_push.isSelected();
    }

    public boolean isOff() {
        return !tb_push.isSelected();
    }


    /**
     * Takes a color resource id, not a color value; setValueColorID resolves it through mContext
     * instead.
     */
    public void setValueColor(int textColor) {
        tvValue.setTextColor(getResources().getColor(textColor));
    }
    /**
     * Hides only the value text; setTvalueoff also hides the end icon.
     */
    public void  isValueOff(){
        tvValue.setVisibility(GONE);
    }
    public void setPbOn() {
        pb.setVisibility(VISIBLE);
    }
    public void  setPbOff(){
        pb.setVisibility(GONE);
    }
    public void setTbOn() {
       tb_push.setVisibility(VISIBLE);
    }
    public void  setTbOff(){
        tb_push.setVisibility(GONE);
    }
    public void setTvalueoff(){
        tvValue.setVisibility(GONE);
        ivendIcon.setVisibility(GONE);
    }
    public  void setTvalueOn(){
        tvValue.setVisibility(VISIBLE);
        ivendIcon.setVisibility(VISIBLE);
    }
    public void setValueColorID(int textColor) {
        tvValue.setTextColor(mContext.getResources().getColor(textColor));
    }

    public void setMmin(int m){
        mMin = m;
    }
    public void setmMax(int m){
        mMax=m;
    }

    /**
     * Chooses the separator format setValue(String) uses for TYPE_Time4; only 0 and 1 are handled.
     */
    public void setTimeType(int mTimeType) {
        this.mTimeType = mTimeType;
    }

    public void setFontBlack() {
        tvTitle.setTextColor(Color.BLACK);
        tvValue.setTextColor(Color.BLACK);
    }

    public void setValueFontBlack() {
        tvValue.setTextColor(Color.BLACK);
    }

    public void setFontGray() {
        tvTitle.setTextColor(0xFFbebebe);
        tvValue.setTextColor(0xFFbebebe);
    }

    public void setValueFontGray() {
        tvValue.setTextColor(0xFFbebebe);
    }

    public void setTwoBit(boolean twoBit) {
        mTwoBit = twoBit;
    }

    public void setIntroColor(int color) {
        tvContent.setTextColor(getResources().getColor(color));
    }

    public void setEntries(String[] entries) {
        this.entries = entries;
    }

    public void setUnit(int unit) {
        tvUnit.setText(unit);
    }

    public void setUnit(String unit) {
        tvUnit.setText(unit);
    }

    public ImageView getEndIconView() {
        return ivendIcon;
    }

    /**
     * Also makes the icon visible, so setting an icon reveals a hidden start icon.
     */
    public void setStartIcon(int resId) {
        ivIcon.setImageResource(resId);
        if(ivIcon.getVisibility()!=VISIBLE){
            ivIcon.setVisibility(VISIBLE);
        }
    }


    public void setDisclick(Boolean disclick) {
        mDisclick = disclick;
    }

    /**
     * Unlike setDisclick, this also recolors title and value: gray when disabled, black otherwise.
     */
    public void setDisclickAll(Boolean disclick) {
        mDisclick = disclick;
        if (disclick) {
            setFontGray();
        } else {
            setFontBlack();
        }
    }
}
