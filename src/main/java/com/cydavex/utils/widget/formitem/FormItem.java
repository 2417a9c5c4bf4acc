/*
 * A form row view that reads its settings from styled XML attributes, shows a parameter value in a
 * way chosen by an integer type code, and turns the shown text back into a string for submission.
 * initViewAfter fills the fields inherited from BaseItem (mType, mParaID, the limits and entries),
 * and setValue, getValue and onClick all branch on them, so it must have run before those calls.
 * setValue turns raw text into display text, onClick opens a picker dialog that suits the type,
 * and getValue reverses the display text. The getMap methods pack paraID, paraType, paraSort and
 * paraValue into a HashMap.
 */
package com.cydavex.utils.widget.formitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;

import java.util.HashMap;

/**
 * Supplies BaseItem with its styleable array and layout through the overridden hooks, and
 * configures the inherited widgets from the attributes.
 */
public class FormItem extends BaseItem {

    public FormItem(Context context) {
        super(context);
    }

    public FormItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] getStyleable() {
        return R.styleable.form_field;
    }

    @Override
    protected int getContentView() {
        // Reads typedArray index 14 into layoutType before returning the layout, so typedArray
        // must already be set when this hook runs; if it is null, the call throws.
        layoutType = typedArray.getInt(14,0);
        return R.layout.layout_view_foritem;
    }

    @Override
    protected void initViewAfter(View view, TypedArray typedArray) {
        // When the title attribute is absent, the title keeps its default visibility, whereas the
        // content is hidden on purpose below.
        CharSequence title = typedArray.getText(20);
        if(null != title){
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        }

        CharSequence des = typedArray.getText(9);
        if(null != des){
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(des);
        }
        else{
            tvContent.setVisibility(GONE);
        }

        CharSequence unit = typedArray.getText(26);
        if(null != unit){
            tvUnit.setText(unit);
            tvUnit.setVisibility(VISIBLE);
        }

        // mType selects the branch here and in setValue, getValue and onClick, so an unlisted code
        // falls through every switch without effect.
        this.mType = typedArray.getInt(24, 0);
        mParaID = typedArray.getInt(8, 0);
        int icon = typedArray.getResourceId(5,0);


        if(icon != 0){
            ivIcon.setImageResource(icon);
            ivIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            ivIcon.setVisibility(VISIBLE);

        }

        CharSequence prefix = typedArray.getText(18);
        if(null != prefix){
            tv_prefix.setText(prefix);
        }

        int endIcon = typedArray.getResourceId(6,0);
        if(endIcon != 0){
            ivendIcon.setImageResource(endIcon);
            ivendIcon.setVisibility(VISIBLE);
        }
        // When mDisclick is true, onClick returns at once and no dialog or listener fires.
        mDisclick = typedArray.getBoolean(2,false);
        //是否可以输入
        mIsManual = typedArray.getBoolean(11,false);
        formLL.setOnClickListener(this);
        mParaSort= typedArray.getInt(17,0);
        boolean showline = typedArray.getBoolean(25,true);
        boolean showlineTop = typedArray.getBoolean(22,false);
        //添加两位转换
        mTwoBit = typedArray.getBoolean(23,false);
        //字母转换
        mIsLetter = typedArray.getBoolean(10,false);
        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        if(!showline){
            line.setVisibility(INVISIBLE);
        }
        if(showlineTop){
            line_top.setVisibility(VISIBLE);
        }
        // defValue is assigned only when the attribute is present; otherwise it keeps whatever
        // BaseItem gave it.
        CharSequence initValue = typedArray.getText(1);
        if(null != initValue){
            defValue =  initValue.toString();
        }

        // The range defaults to 0..255 and is used by the type 3 wrap in setValue and by the wheel
        // dialogs for types 3 and 17.
        mMin = typedArray.getInt(16,0);
        mMax = typedArray.getInt(15,255);
        mTimeType = typedArray.getInt(19,0);
        switch (mType) {
            case 3:
                mMin = typedArray.getInt(16,0);
                mMax = typedArray.getInt(15,255);
                break;
            case 10:
                tvValue.setVisibility(VISIBLE);
                // getResourceId returns 0 when index 3 is missing, and getStringArray(0) then
                // throws, so types 8 and 10 need a string-array attribute.
                entries = getResources().getStringArray(typedArray.getResourceId(3, 0));
                formLL.setOnClickListener(this);
                break;
            case 6:
                tb_push.setVisibility(VISIBLE);
                break;
            case 7:
                tb_push.setVisibility(VISIBLE);
                break;
            case 8:
                tvValue.setVisibility(VISIBLE);
                entries = getResources().getStringArray(typedArray.getResourceId(3, 0));
                formLL.setOnClickListener(this);
                break;

        }

    }

    /**
     * 获取对应的paraID
     */
    public String getParaID() {
        // The decimal form of mParaID; it is "0" when the attribute was absent.
        return mParaID + "";
    }

    @Override
    public void setValue(String value) {
        // The progress bar is hidden and the value shown before the null check, so even a null
        // value ends the loading state.
        if(pb != null){
            setPbOff();
        }
        if(tvValue != null){
            setTvalueOn();
        }
        if(value == null) return;
        int valuni = 0;
        // Trimmed once here, so every comparison below ignores surrounding whitespace.
        value = value.trim();
        switch (mType) {
            case 0:
            case 4:
            case 5:
            case 11:
                tvValue.setText(value);
                break;
            case 3:
                // The fallback is mMax for non-numeric input; otherwise the number wraps, e.g.
                // mMax 255 and "300" give 300 % 256 = 44. When mTwoBit is set, the trimmed text
                // goes through getTwoBitStr instead.
                valuni = mMax;
                try {
                    valuni = Integer.parseInt(value) % (mMax + 1);
                } catch (Exception e) {
                }
                if(mTwoBit){
                    tvValue.setText(HYStringUtils.getTwoBitStr("" + value));
                }else{
                    tvValue.setText("" + valuni);
                }
                break;
            case 10:
                // entries[0] is the default; codes 0, 2 and 4 map to entries 0, 1 and 2, e.g. "4"
                // shows entries[2], while other numbers or unparsable text keep entries[0].
                tvValue.setText(entries[0]);
                if(TextUtils.isEmpty(value))
                    break;
                valuni = 0;
                try {
                    valuni = Integer.parseInt(value);
                } catch (Exception e) {
                }

                if(valuni == 0){
                    tvValue.setText(entries[0]);
                }else if(valuni == 2){
                    tvValue.setText(entries[1]);
                }else if(valuni == 4){
                    tvValue.setText(entries[2]);
                }
                break;
            case 17:
                // The value counts minutes, e.g. 125 splits into 2 and 5, each padded by
                // getTwoBitStr and joined by an apostrophe; mTimeType 1 joins them with a colon,
                // and any other mTimeType leaves the text unchanged.
                if(mTimeType == 0){
                    int valueTime=0;
                    try {
                        valueTime = Integer.parseInt(value);
                    } catch (Exception e) {
                    }
                    tvValue.setText(HYStringUtils.getTwoBitStr("" + (valueTime / 60)) + "'" + HYStringUtils.getTwoBitStr("" + (valueTime % 60)) );
                }else if(mTimeType == 1){
                    int valueTime=0;
                    try {
                        valueTime = Integer.parseInt(value);
                    } catch (Exception e) {
                    }
                    tvValue.setText(HYStringUtils.getTwoBitStr("" + (valueTime / 60)) + ":" + HYStringUtils.getTwoBitStr("" + (valueTime % 60)) );
                }
                break;
            case 6:
                if(tb_push != null){
                    setTbOn();
                }

                // Type 6 counts "on" or "1" as selected, while type 7 below is inverted and counts
                // "on" or "0"; getValue mirrors this by returning "1" or "0" respectively when
                // selected.
                if("on".equals(value) || "1".equals(value)){
                    setValue(true);
                }else{
                    setValue(false);
                }


                break;
            case 7:
                if("on".equals(value) || "0".equals(value)){
                    setValue(true);
                }else{
                    setValue(false);
                }

                break;
            case 8:

                if (TextUtils.isEmpty(value))
                    break;
                try {
                    valuni = Integer.parseInt(value);
                    // The index wraps modulo the entry count, e.g. 5 with three entries shows
                    // entries[2]; non-numeric text, or an empty array that throws on modulo, shows
                    // the raw value instead.
                    tvValue.setText(entries[valuni%entries.length]);
                } catch (Exception e) {
                    tvValue.setText(value);
                }
                break;
            case 2:
                // "2400" 表示未设置时间
                if("2400".equals(value)){
                    tvValue.setText(R.string.timeritemview_time_empty);
                    break;
                }
                // Other values go through strAddDivide; getValue type 2 strips the colon back out.
                tvValue.setText(HYStringUtils.strAddDivide(value));
                break;
            case 18:
                // The first key's message is the default, so list_key must be non-empty; matching
                // is by id, and if ids repeat the last match wins.
                tvValue.setText(list_key.get(0).getMsg());
                if(TextUtils.isEmpty(value))
                    break;
                for (int i = 0;i < list_key.size();i++){
                    if (value.equals(list_key.get(i).getId())){
                        tvValue.setText(list_key.get(i).getMsg());
                    }
                }
                break;

        }
    }

    /**
     * 设置按钮的点击状态
     */
    @Override
    public void setValue(boolean isOn) {
        // Only types 11, 6 and 7 react; type 11 also calls initToggleButton after changing the
        // selection.
        switch (mType){
            case 11:
                tb_push.setSelected(isOn);
                initToggleButton();
                break;
            case 6:
            case 7:
                tb_push.setSelected(isOn);
                break;
        }

    }


    @Override
    public void onClick(View v) {
        // Precedence: a disabled row ignores clicks, mCustomListener overrides every type, types
        // 8, 3, 2 and 10 open dialogs before mListener is checked, and mListener therefore
        // preempts only types 17 and 18 and the rest.
        if (mDisclick)
            return;

        if (mCustomListener != null) {
            mCustomListener.onClick(null, 0);
            return;
        }

        if (8 == mType) {
            HYDiaologUtils.showSingleChoiceDialog(mContext, getTitle(), entries, tvValue, mOptionListener);

            return;
        }

        if (3 == mType) {
            HYDiaologUtils.showNumWheelDialog(mContext,mTwoBit, getTitle(), this,mMin,mMax,mTwoBit,mOptionListener);
            return;
        }

        if(2 == mType){
            HYDiaologUtils.showNumWheel4TimeDialog(getChildAt(0), mContext, getValue(),onDialogInputInface);
            return;
        }

        if(10 == mType){

            HYDiaologUtils.showSingleChoiceDialog(mContext, getTitle(), entries, tvValue, mOptionListener);
            return;
        }

        if(mListener != null){
            mListener.onClick(null, 0);
            return;
        }

        if(17 == mType){
            HYDiaologUtils.showTimeWheel2Dialog(getChildAt(0), getTitle(), mContext,mMax,mMin,getValue(),mOptionListener);
            return;
        }

        if(18 == mType){
            // Without a key list, type 18 opens no dialog.
            if(list_key == null) return;
            HYDiaologUtils.showKeySingleDialog(mContext, getTitle(), list_key, getKeyIndex(), mOptionKeyListener);
            return;
        }
    }

    /**
     * 返回值
     */
    @Override
    public String getValue() {
        String temp = "";
        switch (mType) {
            case 0:
            case 3:
            case 4:
            case 9:
            case 10:
            case 11:

                // Types 0, 3, 4, 9, 10 and 11 return the shown text as is, or padded by
                // getTwoBitStr when mTwoBit is set.
                if(mTwoBit)
                    return HYStringUtils.getTwoBitStr(tvValue.getText().toString());
                else
                    return tvValue.getText().toString();

            case 1:
                return tvValue.getText().toString().replace(":", "");
            case 2:
                temp = tvValue.getText().toString();
                if(temp.contains(":")){
                    return temp.replace(":", "");
                }
                // This reverses setValue's handling: the empty-time string maps back to the "2400"
                // sentinel.
                return temp.equals(mContext.getString(R.string.timeritemview_time_empty)) ? "2400" : temp;
            case 7:

                if (tb_push.isSelected()) {
                    return "0";
                } else {
                    return "1";
                }
            case 6:
                if (tb_push.isSelected()) {
                    return "1";
                } else {
                    return "0";
                }

            case 8:
                // Returns the position of the shown text in entries as a string, optionally passed
                // through getTwoBitStr or getLetterStr, with mTwoBit taking priority.
                temp = HYStringUtils.getArrayIndex(entries,tvValue.getText().toString()) + "";
                if(mTwoBit)
                    return HYStringUtils.getTwoBitStr(temp);
                else if(mIsLetter)
                    return HYStringUtils.getLetterStr(temp);
                else
                    return temp;
            case 18:
                // The reverse of setValue type 18: it finds the key whose message is shown and
                // returns its id; if none matches, control falls into case 17.
                for (int i = 0;i < list_key.size();i++){
                    if(list_key.get(i).getMsg().equals(tvValue.getText().toString())){
                        if(mTwoBit){
                            return HYStringUtils.getTwoBitStr(list_key.get(i).getId());
                        }else if(mIsLetter){
                            return HYStringUtils.getLetterStr(list_key.get(i).getId());
                        }else {
                            return list_key.get(i).getId();
                        }

                    }
                }
                // 未匹配到时按时间格式解析
            case 17:
                // 文本为 两位数 + 分隔符 + 两位数，换算回总数
                try {
                    // For "02'05" (length 5), the hours are substring(0, 2) = "02" and the minutes
                    // substring(3, 5) = "05", giving 2 * 60 + 5 = 125; text that is too short or
                    // not numeric yields "0".
                    String strhour = tvValue.getText().toString().substring(0,tvValue.getText().length() - 3);
                    String strMinit = tvValue.getText().toString().substring(tvValue.getText().length()-2,tvValue.getText().length());
                    return (Integer.parseInt(strhour) * 60 + Integer.parseInt(strMinit)) + "";
                }catch (Exception e){

                }
                return "0";

        }
        // Types not listed, such as 5, give null, so callers must handle a null result.
        return null;
    }

    /**
     * 获取提交的参数
     *
     * @param sort  paraType
     * @param paraSort 参数防区
     */
    public HashMap<String, String> getMapWithAll(String sort, String paraSort) {
        // Has no paraValue entry, so the getMapWithAllPlus overloads build on this and add one.
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("paraType", sort);
        map.put("paraSort", paraSort);
        map.put("paraID", mParaID + "");
        return map;
    }

    /**
     * 获取提交的参数
     *
     * @param sort paraType
     * @param paraSort 参数防区
     * @param value paraID
     */
    public HashMap<String, String> getMapWithAll(String sort, String paraSort, String value) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("paraType", sort);
        map.put("paraSort", paraSort);
        // The third argument becomes paraID in place of mParaID, while paraValue still comes from
        // getSubmitValue.
        map.put("paraID", "" + value);
        map.put("paraValue", getSubmitValue());
        return map;
    }

    /**
     * 获取提交的参数
     */
    public HashMap<String, String> getMapWithAllPlus(String sort, String paraSort) {
        HashMap<String, String> map = getMapWithAll(sort, paraSort);

        // Same keys as the two-argument getMapWithAll, plus paraValue from getSubmitValue.
        map.put("paraValue", getSubmitValue());
        return map;
    }

    /**
     * 获取提交的参数
     */
    public HashMap<String, String> getMapWithAllPlus(String sort, String paraSort, int type) {
        HashMap<String, String> map = getMapWithAll(sort, paraSort);

        map.put("paraValue", getSubmitValue(type));
        return map;
    }

    /**
     * 获取提交的参数
     */
    public HashMap<String, String> getMapWithAllPlus(String sort, String paraSort, String paraValue) {
        HashMap<String, String> map = getMapWithAll(sort, paraSort);

        map.put("paraValue", paraValue);
        return map;
    }



    /**
     * 获取提交的参数
     */
    public HashMap<String, String> getMapWithIdPlus(int type) {
        // Holds only paraID and paraValue, with no paraType or paraSort, unlike the getMapWithAll
        // family.
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("paraID", mParaID + "");
        map.put("paraValue", getSubmitValue(type));
        return map;
    }

    /**
     * 获取提交的参数
     */
    public HashMap<String, String> getMapWithIdPlus(String value) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("paraID", mParaID + "");
        map.put("paraValue", value);
        return map;
    }
    /**
     * 获取提交的参数
     */
    public HashMap<String, String> getMapWithIdPlus() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("paraID", mParaID + "");
        map.put("paraValue", getSubmitValue());
        return map;
    }
    /**
     * 获取提交的参数
     */
    public HashMap<String, String> getMapWithId() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("paraID", mParaID + "");
        return map;
    }


}
