/*
 * Shows one configurable form row whose behaviour depends on an integer type read from XML
 * attributes. initViewAfter reads those attributes, fills the title, prefix, unit, icon and line
 * views, and shows the value view, toggle or colour view that the type needs. setValue turns a
 * stored string into display text or a toggle state, and getValue reads the displayed text back
 * into a stored string. A click opens a picker dialog chosen by the type, and getMapWithAll packs
 * the value as a parameter map. mType, entries, mTwoBit and mIsLetter are set in initViewAfter, so
 * it must run before the value methods or clicks.
 */
package com.cydavex.utils.widget.formitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;

import java.util.HashMap;

public class SmsItem extends BaseItem{

	public SmsItem(Context context) {
		super(context);
	}
	public SmsItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected int getContentView() {
		// Besides returning the layout id, this stores the layout_type attribute in layoutType,
		// defaulting to 0.
		layoutType = typedArray.getInt(R.styleable.form_field_layout_type, 0);
		return R.layout.layout_view_foritem;
	}

	@Override
	protected int[] getStyleable() {
		return R.styleable.form_field;
	}

	@Override
	protected void initViewAfter(View v, TypedArray typedArray1) {

		// Each optional attribute changes its view only when present; both a title and a hint make
		// tvTitle visible.
		CharSequence title = typedArray1.getText(R.styleable.form_field_android_title);
		if (title != null) {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(title);
		}
		CharSequence prefix = typedArray1.getText(R.styleable.form_field_android_prefix);
		if(prefix != null){
			tv_prefix.setText(prefix);
		}
		CharSequence content = typedArray1.getText(R.styleable.form_field_android_content);
		if (content != null) {
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(content);
		}
		CharSequence unit = typedArray1.getText(R.styleable.form_field_android_unit);
		if(unit != null){
			tvUnit.setText(unit);
			tvUnit.setVisibility(View.VISIBLE);
		}
		// mType picks the branch taken by both setValue overloads, getValue and onClick; a missing
		// attribute gives type 0.
		mType = typedArray1.getInt(R.styleable.form_field_android_type, 0);
		mParaID = typedArray1.getInt(R.styleable.form_field_android_paraID, 0);
		int icon = typedArray1.getResourceId(R.styleable.form_field_android_icon, 0);
		if(icon != 0){
			ivIcon.setImageResource(icon);
			ivIcon.setVisibility(View.VISIBLE);
		}
		int endIcon = typedArray1.getResourceId(R.styleable.form_field_android_end_icon, 0);
		if(endIcon != 0){

			ivendIcon.setImageResource(endIcon);
			ivendIcon.setVisibility(View.VISIBLE);
		}
		mDisclick = typedArray1.getBoolean(R.styleable.form_field_android_disclick, false);
		mIsManual = typedArray1.getBoolean(R.styleable.form_field_android_isdybmkz, false);
		formLL.setOnClickListener(this);

		mParaSort = typedArray1.getInt(R.styleable.form_field_android_paraSort, 0);

		boolean isLine = typedArray1.getBoolean(R.styleable.form_field_android_isline, true);
		boolean isLine_top = typedArray1.getBoolean(R.styleable.form_field_android_isline_top, false);
		mTwoBit = typedArray1.getBoolean(R.styleable.form_field_android_two_bit, false);
		mIsLetter = typedArray1.getBoolean(R.styleable.form_field_android_is_letter, false);

		CharSequence hint = typedArray1.getText(R.styleable.form_field_android_hint);
		if(hint != null) {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setHint(hint);
		}
		if (!isLine) {
			line.setVisibility(View.INVISIBLE);
		}
		if (isLine_top){

			line_top.setVisibility(View.VISIBLE);
		}

		CharSequence def = typedArray1.getText(R.styleable.form_field_android_defValue);
		if(def !=null) defValue = def.toString();
		// The range defaults to 0..255 and feeds the number wheel for type 3 and the time wheel
		// for type 17.
		mMin = typedArray1.getInt(R.styleable.form_field_android_min, 0);
		mMax = typedArray1.getInt(R.styleable.form_field_android_max, 255);

		mTimeType = typedArray1.getInt(R.styleable.form_field_android_time_type, 0);

		// Types 8 and 10 load entries from the string-array resource; type 18 shows tvValue but
		// its list_key is not filled here.
		switch (mType) {
		case 3:
			mMin = typedArray1.getInt(R.styleable.form_field_android_min, 0);
			mMax = typedArray1.getInt(R.styleable.form_field_android_max, 255);
			break;
		case 8:
		case 10:
			tvValue.setVisibility(View.VISIBLE);
			entries = getResources().getStringArray(typedArray1.getResourceId(R.styleable.form_field_android_entries,0));
			formLL.setOnClickListener(this);

			break;
		case 6:
		case 7:
			tb_push.setVisibility(View.VISIBLE);
			break;

		case 18:
			tvValue.setVisibility(View.VISIBLE);
			formLL.setOnClickListener(this);
			break;
		case 16:
			ivColor.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	public String getParaID() {
		return ""+mParaID;
	}

	@Override
	public void setValue(String value) {
		if(value == null) return;
		value = value.trim();
		switch (mType) {
		case 0:
		case 3:
		case 4:
		case 5:
		case 11:
		case 14:
			if (mTwoBit){
				tvValue.setText(HYStringUtils.getTwoBitStr(value));
			}else {
				tvValue.setText(value);
			}
			break;
		case 2:
		case 15:
			// "2400" is shown as the empty-time text; any other value goes through strAddDivide.
			if(value.equals("2400")){
				tvValue.setText(R.string.timeritemview_time_empty);
			}else{
				String temp = HYStringUtils.strAddDivide(value);
				tvValue.setText(temp);
			}
			break;

		case 6:
		case 16:

			// Types 6 and 16 select on "on" or "1", while type 7 selects on "on" or "0".
			if("on".equals(value) || "1".equals(value)){
				setValue(true);
			}else{
				setValue(false);
			}
			break;
		case 7:
			if("on".equals(value) || "0".equals(value))
				setValue(true);
			else
				setValue(false);
			break;
		case 8:
			// Shows the first entry, then replaces it with the parsed index; unparsable text
			// counts as 0 and an index at or past entries.length keeps the first entry.
			tvValue.setText(entries[0]);
			if (TextUtils.isEmpty(value))break;
			int value_index = 0;
			try {
				value_index = Integer.parseInt(value);
			} catch (Exception e) {
			}
			if (value_index>=entries.length) break;
			tvValue.setText(entries[value_index]);
			break;

		case 17:
			// The value is a minute count: "135" gives 135/60=2 and 135%60=15, each passed through
			// getTwoBitStr and joined by an apostrophe for time type 0 or a colon for time type 1;
			// other time types leave the text unchanged.
			int mins = 0;
			try {
				mins = Integer.parseInt(value);
			} catch (Exception e) {
			}
			if (mTimeType == 0 ){
				tvValue.setText(HYStringUtils.getTwoBitStr(""+ mins/60) + "'" +  HYStringUtils.getTwoBitStr(""+ mins%60));
			}else if (mTimeType == 1 ){
				tvValue.setText(HYStringUtils.getTwoBitStr(""+ mins/60) + ":" +  HYStringUtils.getTwoBitStr(""+ mins%60));
			}
			break;
		case 10:
			tvValue.setText(entries[0]);
			if (TextUtils.isEmpty(value))break;
			int mypos = 0;
			try {
				mypos = Integer.parseInt(value);
			} catch (Exception e) {
			}
			// Only indexes 0, 1 and 2 change the text after the first-entry default.
			if (mypos == 0){
				tvValue.setText(entries[0]);
			}else if (mypos == 1){
				tvValue.setText(entries[1]);
			}else if (mypos == 2){
				tvValue.setText(entries[2]);
			}
			break;

		case 18:
			// Starts with the first key's message, then shows the message of the last key whose id
			// equals the value.
			tvValue.setText(list_key.get(0).getMsg());
			if (TextUtils.isEmpty(value))break;
			for (int i = 0;i<list_key.size();i++){
				if (value.equals(list_key.get(i).getId())){
					tvValue.setText(list_key.get(i).getMsg());
				}
			}
			break;

		}
	}

	@Override
	public void setValue(boolean v){
		// Only types 6, 7 and 11 react; type 11 also calls initToggleButton after changing the
		// selection.
		switch (mType) {
		case 6:
		case 7:
			tb_push.setSelected(v);
			break;
		case 11:
			tb_push.setSelected(v);
			initToggleButton();
			break;
		}
	}

	@Override
	public int getKeyIndex(){
		// Compares each key id with getValue(), so the last match wins and 0 is returned when
		// nothing matches.
		int index = 0;
		for (int i = 0;i<list_key.size();i++){
			if (list_key.get(i).getId().equals(getValue())){
				index = i;
			}
		}
		return index;
	}

	@Override
	public String getValue() {
		switch (mType) {
		case 0:
		case 3:
		case 4:
		case 5:
		case 9:
		case 11:
		case 14:
		case 15:
			// For these types the empty-time text maps back to "24:00"; otherwise the displayed
			// text is returned, padded by getTwoBitStr when mTwoBit is set.
			if(tvValue.getText().toString().equals(mContext.getString(R.string.timeritemview_time_empty))){
				return "24:00";
			}else
				if(mTwoBit){
					return HYStringUtils.getTwoBitStr(tvValue.getText().toString());
				}else {
					return tvValue.getText().toString();
				}
		case 1:
			return tvValue.getText().toString().replace(":", "");
		case 2:
			// Text containing a colon has its colons removed; any other text, such as the
			// empty-time text, returns "2400".
			String str = tvValue.getText().toString();
			if(str.contains(":")){
				return str.replace(":", "");
			}else {
				return "2400";
			}
		case 6:
		case 16:

			return tb_push.isSelected()?"1":"0";
		case 7:
			return tb_push.isSelected()?"on":"off";
		case 8:
			// Looks up the displayed text in entries and formats that position as two-bit or
			// letter text when those flags are set.
			String position = ""+ HYStringUtils.getArrayIndex(entries, tvValue.getText().toString());
			if (mTwoBit){
				return HYStringUtils.getTwoBitStr(position);
			}else
				if (mIsLetter){
					return HYStringUtils.getLetterStr(position);
				}else {
					return position;
				}


		case 10:
			int changzhilvardef;
			// Entry positions 0, 1 and 2 map to codes "0", "1" and "4"; any other position returns
			// null.
			changzhilvardef = HYStringUtils.getArrayIndex(entries, tvValue.getText().toString());
			String changzhilv = null;
			if (changzhilvardef == 0)
				changzhilv = "0";
			else if (changzhilvardef == 1)
				changzhilv = "1";
			else if (changzhilvardef == 2)
				changzhilv = "4";
			return changzhilv;
		case 17:
			Log.e("getValue: ", tvValue.getText().toString());

				try {
					// Expects two seconds digits after a one-character separator: "02'15" splits
					// into "02" and "15", giving 2*60+15=135. A parse failure returns zero in the
					// same format.
					String min = tvValue.getText().toString().substring(0,tvValue.getText().length()-3);
					String sec = tvValue.getText().toString().substring(tvValue.getText().length()-2,tvValue.getText().length());
					int value = Integer.parseInt(min)*60+Integer.parseInt(sec);
					if (mTwoBit){
						return HYStringUtils.getTwoBitStr(value+"");
					}else if (mIsLetter){
						return HYStringUtils.getLetterStr(value+"");
					}else {
						return value+"";
					}

				} catch (Exception e) {
					if (mTwoBit){
						return "00";
					}else if (mIsLetter){
						return HYStringUtils.getLetterStr("0");
					}else {
						return "0";
					}

				}

		case 18:
			// Returns the id of the first key whose message matches the displayed text; with no
			// match the case falls through to null.
			for (int i = 0;i<list_key.size();i++){
				if (list_key.get(i).getMsg().equals(tvValue.getText().toString())){
					if (mTwoBit){
						return HYStringUtils.getTwoBitStr(list_key.get(i).getId());
					}else if (mIsLetter){
						return HYStringUtils.getLetterStr(list_key.get(i).getId());
					}else {
						return list_key.get(i).getId();
					}

				}
			}
			break;
		}
		// Types without a branch here, and type 18 with no match, return null.
		return null;
	}

	@Override
	public void setSwitchListener(final OnFormSwitchListener listener){
		// The listener is told the state the toggle would move to; tb_push's selection is not
		// changed here.
		tb_push.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.OnSwitchChanged(!tb_push.isSelected());

			}
		});

	}

	public void setParaID(int id) {
		this.mParaID = id;
	}

	public String getDefValue(){
		// Never returns null; an unset default becomes an empty string.
		if (defValue != null)
			return this.defValue;
		else
			return "";
	}

	public void setDefValue(String value){
		this.defValue = value;
	}

	public HashMap<String, String> getMapWithAll(String mode, String mainid) {
		// Builds the parameter map from the current getValue(); the overload below takes the value
		// from the caller instead.
		HashMap<String, String> map2 = new HashMap<String, String>();
		map2.put("paraType", mode);
		map2.put("paraSort", mainid);
		map2.put("paraID", mParaID+"");
		map2.put("paraValue", getValue());
		return map2;
	}

	public HashMap<String, String> getMapWithAll(String mode, String mainid, String myvalue) {
		HashMap<String, String> map2 = new HashMap<String, String>();
		map2.put("paraType", mode);
		map2.put("paraSort", mainid);
		map2.put("paraID", mParaID+"");
		map2.put("paraValue", myvalue);
		return map2;
	}

	@Override
	public void onClick(View v) {
		// Checks in order: a disabled row does nothing, then mListener, then mCustomListener, and
		// only then the type-specific picker, which receives this item as its callback.
		if(mDisclick)
			return;
		if(mListener!=null){
			mListener.onClick(null, 0);
			return;
		}
		if(mCustomListener!=null){
			mCustomListener.onClick(null, 0);
			return;
		}
		if (mType == 8){
			HYDiaologUtils.showSMSSingleChoiceDialog(mContext, getTitle(), tvValue, entries, this);
		}else if (mType == 3) {
			HYDiaologUtils.showSMSNumWheelDialog(mContext, getTitle(), this, mMin, mMax,mTwoBit);
		}else if (mType == 2 | mType == 15){
			// The time wheel starts from the current value with its colons removed.
			HYDiaologUtils.showSMSNumWheel4TimeDialog(getChildAt(0), mContext, getValue().replace(":", ""), this);
		}else if (mType == 10){
			HYDiaologUtils.showSMSSingleChoiceDialog(mContext, getTitle(), tvValue, entries, this);
		}else if (mType == 6){
			// Type 6 toggles in place without opening a dialog.
			tb_push.setSelected(!tb_push.isSelected());
		}else if (mType == 17){
			HYDiaologUtils.showSMSTimeWheel2Dialog(getChildAt(0), this, getTitle(), mContext, mMax, mMin, getValue());
		}else if (mType == 18){
			HYDiaologUtils.showSmsKeySingleDialog(mContext, getTitle(), list_key, getKeyIndex(), this);
		}
	}

}
