/*
 * Callback handed a response whose body parsed as plain ResponseBean.
 */
package com.cydavex.utils.net;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.okbean.ResponseBean;

public interface DirectionCallBack {

     void callBack(Response<ResponseBean> response);

}
