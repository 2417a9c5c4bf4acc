/*
 * Converts an OkHttp response body to T with Convert.fromJson and enforces the server status for
 * ResponseBean results. convertResponse picks a parser from how the target was supplied. Class
 * targets and ResponseBean<X> targets go through the status check, while other types and
 * ResponseBean<Void> are returned as parsed. A bean whose statusCode is 200 is returned; any other
 * statusCode becomes a MyException whose message is JSON holding code, message and remark, which
 * JsonCallback.onError reads back. Each parser closes the response after reading.
 */
package com.cydavex.utils.net;

import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.cydavex.utils.okbean.BaseResponseBean;
import com.cydavex.utils.okbean.ResponseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvert<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来，就自动解析父类泛型的真实类型（有局限性，继承后就无法解析到了）
                Type genType = getClass().getGenericSuperclass();
                // This works only when the converter is an anonymous or direct subclass that
                // declares its type argument, as in new JsonConvert<Foo>(){}; the result is cached
                // in type.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }

        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, ((Class) type));
        } else {
            return parseType(response, type);
        }
    }

    /**
     * 对返回数据进行解析
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        JsonReader jsonReader = new JsonReader(body.charStream());
        // The cast requires rawType to be ResponseBean or a subclass, since the status fields are
        // read straight from the parsed object.
        ResponseBean data = (ResponseBean) Convert.fromJson(jsonReader, rawType);
        response.close();
        int code = data.statusCode;
        String mess = data.message;
        String remark = data.remark;
        // Example: statusCode 300, message m and remark r throw MyException with
        // {"code":300,"result":"m","remark":"r"}; the 300 branch and the else branch build the
        // same text.
        if (code == 200)
            return (T) data;
        else if (code == 300)
            throw new MyException("{\"code\":" + code + ",\"result\":\"" + mess + "\",\"remark\":\"" + remark + "\"}");
        else
            throw new MyException("{\"code\":" + code + ",\"result\":\"" + mess + "\",\"remark\":\"" + remark + "\"}");
    }

    private T parseType(Response response, Type rawType) throws Exception {
        if (rawType == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        T data = null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // No status check is made here; whatever Convert.fromJson returns is handed back.
        data = (T) Convert.fromJson(jsonReader, rawType);
        response.close();
        return data;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                   // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0];  // 泛型的参数
        // Types whose raw type is not ResponseBean are parsed whole with no status check.
        if (rawType != ResponseBean.class) {
            T data = (T) Convert.fromJson(jsonReader, type);
            response.close();
            return data;
        } else {
            // ResponseBean<Void> is read as BaseResponseBean and returned without checking its
            // status, so a failure shows only in the returned bean.
            if (typeArgument == Void.class) {
                BaseResponseBean data = (BaseResponseBean) Convert.fromJson(jsonReader, BaseResponseBean.class);
                response.close();
                return (T) data;
            } else {
                ResponseBean data = (ResponseBean) Convert.fromJson(jsonReader, type);
                response.close();

                int code = data.statusCode;
                String mess = data.message;
                String remark = data.remark;
                Log.e("返回的code", code + "");
                // Same status rule as parseClass: 200 returns the bean, anything else throws
                // MyException.
                if (code == 200)
                    return (T) data;
                else if (code == 300)
                    throw new MyException("{\"code\":" + code + ",\"result\":\"" + mess + "\",\"remark\":\"" + remark + "\"}");
                else
                    throw new MyException("{\"code\":" + code + ",\"result\":\"" + mess + "\",\"remark\":\"" + remark + "\"}");
            }
        }
    }

}
