/*
 * Opens one TCP connection to the host and then carries request and reply pairs over it. The host
 * is the Wi-Fi gateway, or HOST when set, and the port is PORT. send turns an object into JSON
 * with Gson and passes it through the IApLinkEncrypter. It writes the result as one line, then
 * blocks for one reply line, which it decrypts and parses into the asked type. init must run
 * before send, and since init first calls destroy, calling it again replaces the connection. init
 * and send lock on the instance while destroy does not, so another thread can close the socket and
 * make a waiting send fail with an IOException.
 */
package com.cydavex.utils.aplink;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Talks to the host while the phone is joined to the host's own AP: one TCP connection, each
 * message one line of JSON (passed through the encrypter) answered by one line of JSON.
 * The host is the AP's gateway, read from the phone's Wi-Fi DHCP info, unless HOST is set;
 * PORT is the host's link port.
 */
public class JsonApLinkSender implements IApLinkSender {
    /**
     * Address of the host; null means the gateway of the Wi-Fi the phone is on.
     */
    public static String HOST = null;
    public static int PORT = 48899;
    /**
     * Milliseconds the connect may take before init fails; READ_TIMEOUT is how long send waits for
     * a reply line before readLine throws.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 10000;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Context mContext;
    private final IApLinkEncrypter mEncrypter;
    private final Gson mGson = new Gson();
    /**
     * volatile so that destroy, which takes no lock, sees and clears the socket that init set on
     * another thread.
     */
    private volatile Socket mSocket;
    private Writer mWriter;
    private BufferedReader mReader;

    public JsonApLinkSender(Context context, IApLinkEncrypter encrypter) {
        // Keeps the application context where there is one, so a long-lived sender does not hold
        // an Activity.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mEncrypter = encrypter;
    }

    private String hostAddress() throws IOException {
        if (HOST != null) {
            return HOST;
        }
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            throw new IOException("no Wi-Fi gateway");
        }
        int g = dhcpInfo.gateway;
        return String.format(Locale.US, "%d.%d.%d.%d", g & 0xff, (g >> 8) & 0xff, (g >> 16) & 0xff, (g >> 24) & 0xff);
    }

    @Override
    public synchronized void init() throws Exception {
        destroy();
        Socket socket = new Socket();
        try {
            // hostAddress runs inside the try, so a missing gateway also closes the fresh socket
            // before the error is rethrown.
            socket.connect(new InetSocketAddress(hostAddress(), PORT), CONNECT_TIMEOUT);
            socket.setSoTimeout(READ_TIMEOUT);
            mWriter = new OutputStreamWriter(socket.getOutputStream(), UTF_8);
            mReader = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
        } catch (Exception e) {
            socket.close();
            throw e;
        }
        // mSocket is set only after every step worked, so after a failed init, send throws not
        // connected instead of using a half-opened connection.
        mSocket = socket;
    }

    @Override
    public synchronized <T> T send(Object msg, Class<T> responseType) throws Exception {
        if (mSocket == null || mWriter == null) {
            throw new IOException("not connected");
        }
        mWriter.write(mEncrypter.encrypt(mGson.toJson(msg)) + "\n");
        mWriter.flush();
        // Blocks until the host ends its reply with a newline, the read timeout passes, or destroy
        // closes the socket.
        String line = mReader.readLine();
        if (line == null) {
            throw new IOException("connection closed by host");
        }
        return mGson.fromJson(mEncrypter.decrypt(line), responseType);
    }

    /**
     * Not synchronized, so it can close the socket while a send waits for its reply.
     */
    @Override
    public void destroy() {
        Socket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignore) {
            }
        }
    }
}
