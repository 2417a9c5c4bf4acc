/*
 * Edits the timer settings of one socket, chosen by the position extra, through four form rows:
 * the function switch, the working period, the non-working period and the weekday set.
 * getLastIntentData turns the 0-based position into a 1-based number in mPosition, and every read
 * and write sends it with type "5". getSocketState reads parameters "1,2,3,4,5" and copies each
 * returned value into the row whose para ID matches. Each row's edit shows a progress indicator,
 * sends one parameter through setSettingParams, and keeps the new value only on a "0" reply.
 * checkedFlags holds the weekday choice shared by the read, the picker and the summary text.
 */
package com.cydavex.alarmhost.accessories.w7socket;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimingSocketActivity extends BaseAlarmActivity {

	/**
	 * Rows 0 to 3 are looked up from AlarmSmartConstants.List_Item_Id. The index is also the
	 * position argument of setSettingParams, and index 3 marks the weekday row in getSocketState.
	 */
	private FormItem[] formItemList;
	private String mPosition;
	@BindView(R.id.iv_top_back)
	ImageView ivTopBack;
	@BindView(R.id.tv_top_bar)
	TextView tvTopBar;
	@BindView(R.id.iv_top_right_menu)
	ImageView ivTopRightMenu;
	@BindView(R.id.refresh)
	SwipeRefreshLayout refresh;
	/**
	 * Seven weekday flags, all selected until the device reports its own. binToArray replaces them
	 * on a read and the picker replaces them on confirm.
	 */
	private boolean[] checkedFlags = new boolean[]{true, true, true, true, true, true, true};

	@Override
	protected int getContentView() {
		return R.layout.activity_timing_socket;
	}

	@Override
	protected void getLastIntentData(Intent intent) {
		super.getLastIntentData(intent);
		tvTopBar.setText(intent.getStringExtra("title"));
		// For example, position 0 becomes "1". A missing extra defaults to 0, which also gives
		// "1". This value must be set before getSocketState or setSettingParams run.
		mPosition = (intent.getIntExtra("position", 0) + 1) + "";
	}

	@Override
	protected void initComponent() {
		formItemList = new FormItem[4];
		for (int i = 0; i < formItemList.length; i++) {
			formItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
		}
		getSocketState( true);
		refresh.setColorSchemeResources(R.color.colorTabBlue);
		if (!refresh.isRefreshing()) {
			// A swipe re-reads all settings without the loading dialog; the reply stops the
			// spinner.
			refresh.setOnRefreshListener(() -> getSocketState( false));
		}
		// 功能开关
		formItemList[0].setSwitchListener(on -> {
			formItemList[0].setPbOn();
			formItemList[0].setTbOff();
			// Sends 0 when the switch is turned on and 1 when it is turned off, using the int
			// overload. The row shows the new state only after a "0" reply.
			setSettingParams(0, on ? 0 : 1, response -> {
				formItemList[0].setPbOff();
				formItemList[0].setTbOn();
				if (response.body().value == null) {
					return;
				}
				if (response.body().value.equals("0")) {
					formItemList[0].setValue(on);
					ToastUtils.toastShort(mActivity,getString(R.string.set_success));
				} else
					ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
			});
		});
		// 工作时段
		formItemList[1].setOnDialogInputInface(new DialogInputInface() {
			@Override
			public void onclickOk(String value) {
				// Refuses a working time equal to the non-working time shown on row 2, and sends
				// nothing.
				if (value.equals(formItemList[2].getValue())) {
					ToastUtils.toastShort(mContext, getString(R.string.select_different_time));
					return;
				}
				formItemList[1].setPbOn();
				formItemList[1].setTvalueoff();
				setSettingParams(1, value, response -> {
					formItemList[1].setPbOff();
					formItemList[1].setTvalueOn();
					if (response.body().value == null) {
						return;
					}
					if (response.body().value.equals("0")) {
						formItemList[1].setValue(value+"");
						ToastUtils.toastShort(mActivity,getString(R.string.set_success));
					} else
						ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
				});
			}

			@Override
			public void onClickCancel() {

			}
		});
		// 非工作时段
		formItemList[2].setOnDialogInputInface(new DialogInputInface() {
			@Override
			public void onclickOk(String value) {
				// Mirrors the working-period check: the time must differ from row 1's value.
				if (value.equals(formItemList[1].getValue())) {
					ToastUtils.toastShort(mContext, getString(R.string.select_different_time));
					return;
				}
				formItemList[2].setPbOn();
				formItemList[2].setTvalueoff();
				setSettingParams(2, value, response -> {
					formItemList[2].setPbOff();
					formItemList[2].setTvalueOn();
					if (response.body().value == null) {
						return;
					}
					if (response.body().value.equals("0")) {
						formItemList[2].setValue(value+"");
						ToastUtils.toastShort(mActivity,getString(R.string.set_success));

					} else
						ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));

				});
			}

			@Override
			public void onClickCancel() {

			}
		});
		// 选择日期
		formItemList[3].setFormListener((position, itemName) -> {
			List<ZoneHomeListInfo> items = new ArrayList<>();
			// Seeds the picker with the current seven flags, so it opens with the last known
			// selection.
			for (int i = 0; i < 7; i++) {
				items.add(new ZoneHomeListInfo(checkedFlags[i]));
			}
			CommanDialog.showWeekListDialog(mContext, getString(R.string.week_list), items, fm,
					(value, checkedids) -> {
						// The new flags are stored before validation and before the request, so
						// the next picker opens with this choice whatever the outcome.
						checkedFlags = checkedids;
						// Seven zeros means no day was chosen, so nothing is sent.
						if (value.equals("0000000")) {
							ToastUtils.toastShort(mContext, R.string.please_select_date);
							return;
						}
						formItemList[3].setPbOn();
						formItemList[3].setTvalueoff();
						setSettingParams( 3, value, response -> {
							formItemList[3].setPbOff();
							formItemList[3].setTvalueOn();
							if (response.body().value == null) {
								return;
							}
							if (response.body().value.equals("0")) {
								// The summary is rebuilt from the flags as day names rather than
								// shown as the raw bit string.
								formItemList[3].setValue(HYStringUtils.getWeekInfo(mContext, checkedFlags));
								ToastUtils.toastShort(mActivity,getString(R.string.set_success));
							} else
                                ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
						});
					});
		});
	}

	/**
     * 设置一个int类型参数
     * @param position item在集合中的位置
     * @param value 设置参数的值
     * @param directionCallBack 返回结果回调
     */
	public void setSettingParams( int position, int value, DirectionCallBack directionCallBack) {
		// Positions of 4 or more are ignored. The row's getMapWithAllPlus builds the single entry
		// from type "5", the socket number and the value.
		if (position >= formItemList.length) {
			return;
		}
		ArrayList<HashMap<String, String>> arraylist = new ArrayList<>();
		arraylist.add(formItemList[position].getMapWithAllPlus("5", mPosition, value));
		DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", arraylist,
				directionCallBack);
	}

	/**
	 * 设置一个string类型参数
	 * @param position item在集合中的位置
	 * @param value 设置参数的值
	 * @param directionCallBack 返回结果回调
	 */
	public void setSettingParams( int position, String value, DirectionCallBack directionCallBack) {
		// Same as the int overload, but used for the two time strings and the weekday bit string.
		if (position >= formItemList.length) {
			return;
		}
		ArrayList<HashMap<String, String>> arraylist = new ArrayList<>();
		arraylist.add(formItemList[position].getMapWithAllPlus("5", mPosition, value));
		DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", arraylist,
				directionCallBack);
	}

    /**
     * 获取当前设备所有设置
     * @param isShowLoading 获取时是否显示加载框
     */
    private void getSocketState(boolean isShowLoading) {
        ArrayList<HashMap<String, String>> arraylistParamid = new ArrayList<>();
        // Requests parameters 1 to 5 of socket mPosition in one request.
        arraylistParamid.add(HYStringUtils.getMapWithAll("5", mPosition, "1,2,3,4,5"));
        DirectionRequest.getTerminalPara(mActivity, isShowLoading, device.getDeviceId(), "1",
                arraylistParamid, response -> {
                    if (refresh.isRefreshing() && refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    // A null value or a null parameter list leaves every row as it was.
                    if (response.body().value == null || response.body().value.getSwitchParaList() == null) {
                        return;
                    }
                    List<ParaIDBean> paraIdValueList = response.body().value.getSwitchParaList();
                    for (int i = 0; i < paraIdValueList.size(); i++) {
                        String paraId = paraIdValueList.get(i).getParaID();
                        String value = paraIdValueList.get(i).getParaValue();
                        // Matches each returned para ID against the rows. IDs with no matching row
                        // are skipped, and break stops at the first match.
                        for (int j = 0; j < formItemList.length; j++) {
                            if (paraId.equals(formItemList[j].getParaID())) {
                                // The weekday row receives a bit string, which becomes the shared
                                // flags and then a day-name summary; the other rows show the raw
                                // value.
                                if (j == 3) {
                                    checkedFlags = HYStringUtils.binToArray(value);
                                    formItemList[j].setValue(
                                            HYStringUtils.getWeekInfo(mContext, checkedFlags));
                                } else formItemList[j].setValue(value);
                                break;
                            }
                        }
                    }
                });
    }

	/**
	 * Both bound views call this method, but only iv_top_back has an action, which finishes the
	 * screen.
	 */
	@OnClick({R.id.iv_top_back, R.id.iv_top_right_menu})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_top_back:
				finish();
				break;
		}
	}

}
