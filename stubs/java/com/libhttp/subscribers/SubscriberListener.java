// Stand-in for the camera cloud client library: SubscriberListener, the callback of every HttpSend request.
package com.libhttp.subscribers;

public abstract class SubscriberListener<T> {
    public abstract void onStart();

    public abstract void onNext(T result);

    public abstract void onError(String errorCode, Throwable throwable);
}
