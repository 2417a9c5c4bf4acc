// Replacement for OkGo (not served by any registry): turns a raw OkHttp response into the callback's type.
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
