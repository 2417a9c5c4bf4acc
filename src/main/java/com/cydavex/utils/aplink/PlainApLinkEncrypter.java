/*
 * Both directions return their argument unchanged, so JsonApLinkSender writes and reads the Gson
 * text as it is.
 */
package com.cydavex.utils.aplink;

/**
 * Sends the JSON text as it is: the host's AP link takes plain JSON.
 */
public class PlainApLinkEncrypter implements IApLinkEncrypter {
    @Override
    public String encrypt(String json) {
        return json;
    }

    @Override
    public String decrypt(String body) {
        return body;
    }
}
