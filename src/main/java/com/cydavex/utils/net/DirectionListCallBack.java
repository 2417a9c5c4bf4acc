/*
 * Callback for responses whose ResponseBean body wraps a ResponseBean02 holding a ParaIDBean list.
 */
package com.cydavex.utils.net;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;

import java.util.List;

public interface DirectionListCallBack {
     void callListBack(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response);
}
