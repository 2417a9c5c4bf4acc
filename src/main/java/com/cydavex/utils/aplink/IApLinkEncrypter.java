/*
 * Contract for converting JSON text into a message body and back again.
 */
package com.cydavex.utils.aplink;

public interface IApLinkEncrypter {
    String encrypt(String json) throws Exception;

    String decrypt(String body) throws Exception;
}
