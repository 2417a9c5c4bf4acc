/*
 * Sends OkGo GET and POST requests whose whole payload is one parameter, requestJson, holding the
 * caller's map serialized by Gson. getRequets and postRequest first add the stored user's tokenId
 * to the map and take a JsonCallback, so their responses are parsed and their errors handled
 * there. The two login methods add no token and take a StringCallback. The tag lets callers cancel
 * requests by that object through OkGo.
 */
package com.cydavex.utils.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.okbean.User;

import java.util.Map;
import java.util.TreeMap;

public class OkUtil {

    //OkHttp
    public static <T> void getRequets(String path, Object object, Context context, Map<String, Object> map, JsonCallback<T> okcallback) {
        //get user info拿token eg:"user"
        //通过sp获取保存在本地的User对象
        User user = (User) SPUtils.getInstance().getObject("user");
        if (user !=null) {
            // This writes into the caller's map, so the entry stays after the call and a reused
            // map keeps the token.
            map.put("tokenId", user.getTokenId());
        }

         //转化为json对象
        String requestJson = new Gson().toJson(map);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("requestJson", requestJson);
        // For GET, OkGo appends requestJson to the URL as a query parameter.
        OkGo.<T>get(path)
                .tag(object)
                .params(params)
                .execute(okcallback);
    }

    public static <T> void postRequest(String path, Object object, Context context, Map<String, Object> map, JsonCallback<T> okcallback) {
        //get user info
        //通过sp获取保存在本地的User对象
        User user = (User) SPUtils.getInstance().getObject("user");
        if (user != null) {
            map.put("tokenId", user.getTokenId());
        }

        //转化为json对象
        String requestJson = new Gson().toJson(map);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("requestJson", requestJson);
        // Logs only the key set, which prints [requestJson], not the payload.
        Log.e("请求参数", params.keySet().toString());
        // For POST, the same single parameter is sent as a form field.
        OkGo.<T>post(path)
                .tag(object)
                .params(params)
                .execute(okcallback);
    }

    public static <T> void postRequestLogin(String path, Object object, Map<String, Object> map, StringCallback okcallback) {
        //转化为json对象
        String requestJson = new Gson().toJson(map);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("requestJson", requestJson);
        OkGo.<String>post(path)
                .tag(object)
                .params(params)
                .execute(okcallback);
    }

    public static <T> void getRequestLogin(String url, Object object, Map<String, Object> map, StringCallback okcallback) {

        //转化为json对象
        String requestJson = new Gson().toJson(map);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("requestJson", requestJson);
        OkGo.<String>get(url)
                .tag(object)
                .params(params)
                .execute(okcallback);
    }
}
