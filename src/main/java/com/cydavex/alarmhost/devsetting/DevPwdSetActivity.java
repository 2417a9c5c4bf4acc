/*
 * Shows up to three password rows from the base class's optionList and sends changes to the
 * device. Each row opens a number-wheel dialog. On OK it shows progress, calls setSettingParams
 * with the row index and, on reply, updates the shown value only when the device answers "0".
 * Device model checks hide rows that do not apply. 518C, 518D and 518E also get a list of eight
 * users that opens DevPwdTableTwoActivity. parseGetResult fills the rows by matching parameter
 * IDs.
 */
package com.cydavex.alarmhost.devsetting;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.ArrayList;
import java.util.List;

public class DevPwdSetActivity extends BaseWifiSetActivity {

	@BindView(R.id.tv_top_bar)
	TextView tvTopBar;
	@BindView(R.id.rv_dev_set_pwd)
	RecyclerView rvDevSetPwd;

	BaseRecyclerAdapter<String> baseRecyclerAdapter;
	List<String> list = new ArrayList<>();

	@Override
	protected int getContentView() {
		return R.layout.activity_dev_pwd_set;
	}

	@Override
	protected int getOptionItemNum() {
		// The listeners and parseGetResult use optionList indexes 0 to 2, so this count must stay
		// at least 3.
		return 3;
	}

	@Override
	public void initComponent_() {
		// The base setup runs before the rows in optionList are hidden or given listeners.
		super.initComponent_();
		tvTopBar.setText(this.getString(R.string.pwd_set));

		// The model checks are separate ifs, so the hidden rows add up. W20 leaves only row 0, W21
		// or W5 leaves only row 1, and 518F hides only row 2.
		if(device.isW20()){
			optionList[1].setVisibility(View.GONE);
			optionList[2].setVisibility(View.GONE);
		}
		if(device.isW21()|device.isW5()){
			optionList[0].setVisibility(View.GONE);
			optionList[2].setVisibility(View.GONE);
		}
		// 518C, 518D and 518E keep only row 0 and also get the per-user list built by setRV.
		if(device.is518C()){
			optionList[1].setVisibility(View.GONE);
			optionList[2].setVisibility(View.GONE);
			setRV();
		}
		if (device.is518D() | device.is518E()) {
			optionList[1].setVisibility(View.GONE);
			optionList[2].setVisibility(View.GONE);
			setRV();
		}
		if (device.is518F()){
			optionList[2].setVisibility(View.GONE);
		}

		//    0	设防密码
		optionList[0].setFormListener((DialogInterface dialog, int type) -> {
			// Row 0 uses the six-position wheel, while rows 1 and 2 use the four-position one;
			// each starts from the row's current value.
			HYDiaologUtils.showNumWheel6Dialog(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0),
				this.getString(R.string.dev_pwd), mContext, 9, 0, optionList[0].getValue(), new DialogInputInface() {
					@Override
					public void onclickOk(String val_str) {
						// The spinner replaces the value text while the request is pending.
						optionList[0].setPbOn();
						optionList[0].setTvalueoff();
						setSettingParams(0, val_str, response -> {
							// The spinner is restored before the null check, so a null reply still
							// leaves the row usable.
							optionList[0].setPbOff();
							optionList[0].setTvalueOn();
							if (response.body().value == null) {
								return;
							}
							if (response.body().value.equals("0")) {
								// The new value is shown only after a "0" reply, so a failed set
								// keeps the old value on screen.
								optionList[0].setValue(val_str);
								ToastUtils.toastShort(mActivity, getString(R.string.set_success));
							} else {
								ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
							}
						});
					}

					@Override
					public void onClickCancel() {

					}
				});
		});

		//    1	用户密码
		optionList[1].setFormListener((DialogInterface dialog, int type) -> {
			HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0),
					this.getString(R.string.user_pwd), mContext, 9, 0, optionList[1].getValue(), new DialogInputInface() {
						@Override
						public void onclickOk(String val_str) {
							optionList[1].setPbOn();
							optionList[1].setTvalueoff();
							// Works the same as row 0, using parameter index 1.
							setSettingParams(1, val_str, response -> {
								optionList[1].setPbOff();
								optionList[1].setTvalueOn();
								if (response.body().value == null) {
									return;
								}
								if (response.body().value.equals("0")) {
									optionList[1].setValue(val_str);
									ToastUtils.toastShort(mActivity, getString(R.string.set_success));
								} else {
									ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
								}
							});
						}

						@Override
						public void onClickCancel() {

						}
					});
		});


		optionList[2].setFormListener((DialogInterface dialog, int type) -> {

			HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0),
					this.getString(R.string.duress_pwd), mContext, 9, 0, optionList[2].getValue(), new DialogInputInface() {
						@Override
						public void onclickOk(String val_str) {
							optionList[2].setPbOn();
							optionList[2].setTvalueoff();
							// Works the same as row 0, using parameter index 2.
							setSettingParams(2, val_str, response -> {
								optionList[2].setPbOff();
								optionList[2].setTvalueOn();
								if(response.body().value==null){
									return;
								}
								if (response.body().value.equals("0")) {
									optionList[2].setValue(val_str);
									ToastUtils.toastShort(mActivity, getString(R.string.set_success));
								} else {
									ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
								}
							});
						}

						@Override
						public void onClickCancel() {

						}
					});
		});


	}

	private void setRV() {
		// Builds eight titles from the user string plus 1 to 8, for example "User1" to "User8".
		for (int i = 0; i < 8; i++) {
			list.add(getString(R.string.user) + (i+1));
		}

		baseRecyclerAdapter = new BaseRecyclerAdapter<String>(mContext, list) {
			@Override
			protected int getItemLayoutId(int viewType) {
				return R.layout.layout_view_foritem;
			}

			@Override
			protected void bindData(RecyclerViewHolder holder, int position, String str) {
				holder.setText(R.id.tv_foritem_title, str);
				holder.setDrawable(R.id.iv_foritem_righticon, R.drawable.details_arrow);
				holder.setVisibility(R.id.tv_foritem_title, true);
				holder.setVisibility(R.id.iv_foritem_righticon, true);
			}
		};

		rvDevSetPwd.setLayoutManager(new LinearLayoutManager(mContext));
		rvDevSetPwd.setAdapter(baseRecyclerAdapter);
		// The tapped title and its zero-based position are passed on, so the third row sends
		// "User3" and position 2.
		baseRecyclerAdapter.setOnItemClickListener((View view, int position1) -> {
			Intent intent = new Intent(mContext, DevPwdTableTwoActivity.class);
			intent.putExtra("title", list.get(position1));
			intent.putExtra("position",position1);
			startActivity(intent);
		});
	}

	@Override
	protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {

		// Returns early when the reply carries no parameter list, leaving the rows unchanged.
		if(response.body().value.getParaList()==null){
			return;
		}
		List<ParaIDBean> list_bean = response.body().value.getParaList();
		for (int i = 0; i < list_bean.size(); i++) {
			String para_id = list_bean.get(i).getParaID();
			// Each returned ID is compared with the IDs of the three rows; the first match gets
			// the value, and IDs that match no row are ignored.
			for (int j = 0; j < 3; j++) {
				if (para_id.equals(optionList[j].getParaID())) {
					optionList[j].setValue(list_bean.get(i).getParaValue());
					break;
				}
			}
		}
	}

}
