/*
 * Sender with setup and teardown hooks, and a send call that returns a reply of the requested
 * type.
 */
package com.cydavex.utils.aplink;

public interface IApLinkSender {
    void init() throws Exception;

    <T> T send(Object msg, Class<T> responseType) throws Exception;

    void destroy();
}
