// Stand-in for an alarm host in AP mode: a TCP listener on 127.0.0.1 in place of the host's own access point, answering ApLinker's JSON lines.
package com.cydavex.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One line of JSON in, one line out: {"cmd":"config","ssid","password"} keeps the home Wi-Fi; {"cmd":"restart"}
 * (after a config) "restarts" the host onto that Wi-Fi. Both answer {"result":0,"mac","ip"}, or {"result":1} when
 * refused; the connection ends after the restart.
 */
public class ApHost {
    private final ServerSocket server;
    private final String mac, ip;
    private volatile String ssid, password;
    private volatile boolean restarted, refuseConfig;

    private ApHost(String mac, String ip) throws IOException {
        this.mac = mac;
        this.ip = ip;
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serve, "ApHost");
        t.setDaemon(true);
        t.start();
    }

    /** A host in AP mode with this MAC and the IP it will have on the home Wi-Fi. */
    public static ApHost start(String mac, String ip) throws IOException {
        return new ApHost(mac, ip);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The host answers every config with result 1. */
    public void setRefuseConfig(boolean refuse) {
        refuseConfig = refuse;
    }

    public String ssid() {
        return ssid;
    }

    public String password() {
        return password;
    }

    public boolean restarted() {
        return restarted;
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                for (String line; (line = in.readLine()) != null; ) {
                    JsonObject q = JsonParser.parseString(line).getAsJsonObject();
                    String cmd = q.has("cmd") ? q.get("cmd").getAsString() : "";
                    boolean ok = false;
                    if (cmd.equals("config") && !refuseConfig && q.has("ssid")) {
                        ssid = q.get("ssid").getAsString();
                        password = q.has("password") ? q.get("password").getAsString() : "";
                        ok = true;
                    } else if (cmd.equals("restart") && ssid != null) {
                        restarted = ok = true;
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("result", ok ? 0 : 1);
                    if (ok) {
                        r.addProperty("mac", mac);
                        r.addProperty("ip", ip);
                    }
                    out.write(r + "\n");
                    out.flush();
                    if (restarted) break;
                }
            } catch (IOException | RuntimeException e) {
                // a dropped or closed connection: wait for the next one
            }
        }
    }
}
