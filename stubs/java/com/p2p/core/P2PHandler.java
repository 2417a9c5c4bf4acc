// Stand-in for the camera P2P SDK: P2PHandler keeps stand-in cameras in memory and answers every command through
// the IP2P / ISetting listeners on the main thread. No video is sent, decoded or drawn.
// EntryPassword/HTTPEncrypt/HTTPDecrypt are a reversible stand-in encoding, NOT the vendor's scheme.
package com.p2p.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.p2p.core.P2PInterface.IP2P;
import com.p2p.core.P2PInterface.ISetting;
import com.p2p.core.P2PSpecial.HttpSend;
import com.p2p.core.utils.MyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Test API (static):
 * <pre>
 *   Camera addCamera(String id, String pwd)   an online camera; pwd "" or null = factory camera without password
 *   Camera camera(String id)                  its state (public fields) to read or change; null if unknown
 *   List<Camera> cameras()                    all of them
 *   void setOnline(String id, boolean online)
 *   String addRecording(String id, Date start, int seconds, char type)  type 'M' manual, 'A' alarm, 'S' timed;
 *                                             returns the file name the camera lists
 *   boolean raiseAlarm(String id, int alarmType, boolean withPicture)  IP2P.vAllarmingWitghTime to the app
 *   void reset()                              forget cameras, listeners, link and session
 * </pre>
 * Codes: ACK_* get 9997 (command sent), 9999 (wrong password), 9995 (camera offline or unknown); setters then answer
 * 0 = done. IP2P.vReject reasons: 0 wrong password, 1 camera offline/unknown or no P2P link, 2 no such recording.
 * Answers about unreachable cameras that the app retries (alarm picture) come after TIMEOUT_MS.
 */
public class P2PHandler {
    public static final int ACK_OK = 9997, ACK_PWD_ERROR = 9999, ACK_OFFLINE = 9995;
    public static final int REJECT_PWD = 0, REJECT_OFFLINE = 1, REJECT_NO_FILE = 2;
    public static final int MAX_BIND_IDS = 5;
    public static final long TIMEOUT_MS = 5000, UPDATE_STEP_MS = 1000;

    /** One stand-in camera: what the camera itself holds. */
    public static class Camera {
        public final String id;
        public String pwd;
        public boolean online = true, onLan, sdCard = true;
        public String ip, ssid = "", wifiPwd = "", apSsid, planTime = "00:00-23:59", alarmEmail = "", version = "1.0.0.1", newVersion;
        public int devType = 7, subType, viewType = 1, viewScale = 1, defence, remoteRecord, buzzer = 1, motion = 1,
                motionSens = 3, videoFormat, volume = 5, recordType, recordTime, netType, imageReverse, timeZone = 11,
                visitorPwd, videoQuality = 2, sdTotalMB = 7580, uboot = 1, kernel = 1, rootfs = 1, lastPtz = -1;
        public short p2pLibVersion = 1;
        public long clockOffset;
        public final List<String> bindIds = new ArrayList<>(), recordings = new ArrayList<>(), alarmPictures = new ArrayList<>();
        public final List<String> wifiNames = new ArrayList<>();
        public final List<Integer> wifiTypes = new ArrayList<>(), wifiStrengths = new ArrayList<>();

        Camera(String id, String pwd) {
            this.id = id;
            this.pwd = pwd == null ? "" : pwd;
            int n = Math.abs(id.hashCode());
            ip = "192.168.1." + (2 + n % 250);
        }

        boolean accepts(String p) {
            return pwd.isEmpty() || p != null && (p.equals(getInstance().EntryPassword(pwd))
                    || visitorPwd != 0 && p.equals(String.valueOf(visitorPwd)));
        }

        public String time() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(System.currentTimeMillis() + clockOffset));
        }

        /** The camera joins the Wi-Fi network (kept in its list of networks) and is online there. */
        public void joinWifi(String ssid, String pwd, int type) {
            if (!wifiNames.contains(ssid)) {
                wifiNames.add(ssid);
                wifiTypes.add(type);
                wifiStrengths.add(4);
            }
            this.ssid = ssid;
            wifiPwd = pwd;
            netType = 1;
            online = true;
        }

        int usedMB() {
            int s = 0;
            for (String r : recordings) s += seconds(r);
            return Math.min(sdTotalMB, s / 8);
        }
    }

    private static final P2PHandler INSTANCE = new P2PHandler();
    private static final Map<String, Camera> CAMERAS = new LinkedHashMap<>();
    private static final Object IMAGE = new Object(), UPDATE = new Object();
    private static Handler handler;

    private IP2P p2p;
    private ISetting setting;
    private int linkOK, cmdId, videoMode = 7;
    private String shotDir, shotName, recPath, pbFile;
    private Camera session;
    private boolean ready, playback;
    private int pbPos;

    public static P2PHandler getInstance() {
        return INSTANCE;
    }

    // ---------------- test API ----------------

    public static synchronized Camera addCamera(String id, String pwd) {
        Camera c = new Camera(id, pwd);
        CAMERAS.put(id, c);
        return c;
    }

    public static synchronized Camera camera(String id) {
        return id == null ? null : CAMERAS.get(id);
    }

    public static synchronized List<Camera> cameras() {
        return new ArrayList<>(CAMERAS.values());
    }

    public static void setOnline(String id, boolean online) {
        camera(id).online = online;
    }

    public static String addRecording(String id, Date start, int seconds, char type) {
        String name = "disc1/" + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US).format(start)
                + "_" + type + "000_(" + seconds + "s)";
        camera(id).recordings.add(name);
        return name;
    }

    public static boolean raiseAlarm(String id, int alarmType, boolean withPicture) {
        Camera c = camera(id);
        if (c == null) return false;
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(System.currentTimeMillis() + c.clockOffset));
        String dir = "/alarm/" + stamp + "/";
        if (withPicture) c.alarmPictures.add(dir + "01.jpg");
        IP2P l = INSTANCE.p2p;
        if (l == null) return false;
        post(() -> l.vAllarmingWitghTime(id, alarmType, withPicture ? 0x8 : 0, 0, 0, withPicture ? 1 : 0,
                dir, dir, stamp, "", 0), 0, null);
        return true;
    }

    public static synchronized void reset() {
        CAMERAS.clear();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        INSTANCE.p2p = null;
        INSTANCE.setting = null;
        INSTANCE.linkOK = 0;
        INSTANCE.recPath = null;
        INSTANCE.session = null;
    }

    // ---------------- session ----------------

    public void p2pInit(android.content.Context context, IP2P p2p, ISetting setting) {
        this.p2p = p2p;
        this.setting = setting;
    }

    /** Logs the P2P link in; it is up when the cloud stand-in knows this session of this user. */
    public void p2pConnect(String userId, int sessionId, int sessionId2, int verifyCode1, int verifyCode2, int idx) {
        linkOK = HttpSend.checkP2PSession(userId, sessionId, sessionId2, verifyCode1, verifyCode2) ? 1 : 0;
    }

    public void p2pDisconnect() {
        finishSession();
        linkOK = 0;
    }

    public int getP2PLinkOK() {
        return linkOK;
    }

    public void getFriendStatus(String[] ids, int type) {
        int n = ids.length, m = Math.max(1, n);
        int[] contactTypes = new int[m], status = new int[m], devTypes = new int[m], subTypes = new int[m], defence = new int[m], switchNum = new int[m];
        short[] versions = new short[m];
        for (int i = 0; i < n; i++) {
            Camera c = camera(ids[i]);
            if (c == null) continue;
            contactTypes[i] = c.devType;
            status[i] = c.online ? 1 : 0;
            devTypes[i] = c.devType;
            subTypes[i] = c.subType;
            defence[i] = c.defence;
            versions[i] = c.p2pLibVersion;
        }
        set(s -> s.vRetGetIndexFriendStatus(n, ids, contactTypes, status, devTypes, subTypes, defence, (byte) 1,
                new long[m], new int[m][0], new int[m][0], switchNum, versions));
    }

    // ---------------- crypto stand-in ----------------

    /** Numeric device password: digit strings of up to 9 digits stay as they are, others are hashed to a number. */
    public String EntryPassword(String pwd) {
        if (pwd == null) return "";
        if (pwd.matches("[0-9]{1,9}")) return String.valueOf(Integer.parseInt(pwd));
        int h = 0x811C9DC5;
        for (byte b : pwd.getBytes(StandardCharsets.UTF_8)) h = (h ^ (b & 0xFF)) * 0x01000193;
        return String.valueOf(h & 0x7FFFFFFF);
    }

    /** Keyed XOR stream over UTF-8, hex with prefix "x" (never a number); the length argument is ignored. */
    public String HTTPEncrypt(String key, String plain, int len) {
        byte[] b = xor(key, plain == null ? new byte[0] : plain.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder("x");
        for (byte x : b) sb.append(String.format("%02x", x & 0xFF));
        return sb.toString();
    }

    /** Inverse of HTTPEncrypt with the same key; null for text that is not such a cipher. */
    public String HTTPDecrypt(String key, String cipher, int len) {
        if (cipher == null || !cipher.matches("x([0-9a-f]{2})*")) return null;
        byte[] b = new byte[(cipher.length() - 1) / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(cipher.substring(1 + 2 * i, 3 + 2 * i), 16);
        return new String(xor(key, b), StandardCharsets.UTF_8);
    }

    private static byte[] xor(String key, byte[] in) {
        int seed = String.valueOf(key).hashCode();
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            seed = seed * 1103515245 + 12345;
            out[i] = (byte) (in[i] ^ (seed >>> 16));
        }
        return out;
    }

    // ---------------- live view and playback ----------------

    public void call(String userId, String pwd, boolean isOutCall, int callType, String callId, String ipFlag,
                     String pushMsg, int videoMode, String contactId, int idx) {
        connect(callId, contactId, pwd, null);
    }

    public void playbackConnect(String callId, String contactId, String pwd, String fileName, int fileIndex, int option,
                                int subType, int width, int height, int a, int b, int c) {
        connect(callId, contactId, pwd, fileName);
    }

    private void connect(String callId, String contactId, String pwd, String file) {
        finishSession();
        Camera c = camera(contactId);
        p2p(l -> l.vCalling(false, callId, c == null ? 0 : c.devType));
        int reason = linkOK != 1 || c == null || !c.online ? REJECT_OFFLINE : !c.accepts(pwd) ? REJECT_PWD
                : file != null && !c.recordings.contains(file) ? REJECT_NO_FILE : -1;
        if (reason >= 0) {
            p2p(l -> l.vReject(callId, reason, 0, 0));
            return;
        }
        session = c;
        playback = file != null;
        pbFile = file;
        pbPos = 0;
        ready = true;
        p2p(l -> l.vAccept(c.viewType, c.viewScale));
        p2p(IP2P::vConnectReady);
    }

    public void reject() {
        finishSession();
    }

    public void finish() {
        finishSession();
    }

    private void finishSession() {
        if (recPath != null) stopRecoding();
        session = null;
        ready = false;
    }

    public void openAudioAndStartPlaying(int mode) {
        if (!ready) return;
        if (playback) {
            playbackState(2);
            return;
        }
        sendPlaySize();
        p2p(l -> l.vRetPlayNumber(1, new int[]{1}));
        p2p(l -> l.vRetPostFromeNative(10, 0, 0, 0, ""));
    }

    public void setVideoMode(int mode) {
        videoMode = mode;
        if (ready && !playback) sendPlaySize();
    }

    private void sendPlaySize() {
        int w = videoMode == 7 ? 1280 : videoMode == 6 ? 320 : 640;
        p2p(l -> l.vRetPlaySize(w, w * 9 / 16, true));
    }

    /** No frames flow through the stand-in, so there are none to drop. */
    public void SetSupperDrop(boolean drop) {
    }

    /** No stream flows through the stand-in. */
    public int getAvBytesPerSec() {
        return 0;
    }

    public void setScreenShotpath(String dir, String name) {
        shotDir = dir;
        shotName = name;
    }

    /** Writes the snapshot of the running session to the path set by setScreenShotpath. */
    boolean captureScreen() {
        return ready && shotName != null && writeJpeg(new File(shotDir, shotName));
    }

    public boolean starRecoding(String path) {
        if (!ready || path == null || path.isEmpty()) return false;
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(("stand-in recording of camera " + session.id + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
        recPath = path;
        return true;
    }

    public int stopRecoding() {
        if (recPath == null) return 0;
        recPath = null;
        return 1;
    }

    void ptz(int direction) {
        if (ready && !playback) session.lastPtz = direction;
    }

    /** The playback view is up: tells it where the file stands. */
    void playbackViewReady() {
        playbackState(2);
    }

    /** Playback of another file of the same camera; false when the camera has no such file. */
    boolean playbackOpen(String file) {
        if (!ready || !playback || !session.recordings.contains(file)) return false;
        pbFile = file;
        pbPos = 0;
        playbackState(2);
        return true;
    }

    void playbackState(int state) {
        if (!ready || !playback) return;
        p2p(l -> l.vRetPlayBackStatus(state));
        playbackJump(pbPos);
    }

    void playbackJump(int pos) {
        if (!ready || !playback) return;
        int len = seconds(pbFile);
        pbPos = Math.max(0, Math.min(len, pos));
        int p = pbPos;
        p2p(l -> l.vRetPlayBackPos(len, p));
    }

    static int seconds(String name) {
        try {
            return Integer.parseInt(name.substring(32, name.length() - 2));
        } catch (Exception e) {
            return 0;
        }
    }

    public void getRecordFiles(String id, String pwd, Date start, Date end, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetGetRecordFileList(n, r));
        if (c == null) return;
        if (!c.sdCard) {
            set(s -> s.vRetGetRecordFiles(new String[0], (byte) 0, (byte) 82));
            return;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US);
        List<String> found = new ArrayList<>();
        for (String r : c.recordings) {
            try {
                Date d = f.parse(r.substring(6, 25));
                if ((start == null || !d.before(start)) && (end == null || d.before(end))) found.add(r);
            } catch (Exception ignore) {
            }
        }
        Collections.sort(found, (a, b) -> b.substring(6, 25).compareTo(a.substring(6, 25)));
        String[] names = found.subList(0, Math.min(64, found.size())).toArray(new String[0]);
        set(s -> s.vRetGetRecordFiles(names, (byte) names.length, (byte) 0));
    }

    // ---------------- alarms ----------------

    public void GetAllarmImage(String id, String pwd, String remotePath, String localPath) {
        Camera c = camera(id);
        int err = c == null || !c.online ? 1 : !c.accepts(pwd) ? 2 : !c.alarmPictures.contains(remotePath) ? 3 : 0;
        if (err == 0 && writeJpeg(new File(localPath))) {
            post(() -> { if (setting != null) setting.vRetGetAllarmImage(0, localPath, 0); }, 0, IMAGE);
        } else {
            int e = err == 0 ? 4 : err;
            post(() -> { if (setting != null) setting.vRetGetAllarmImage(e, "", 0); }, TIMEOUT_MS, IMAGE);
        }
    }

    public void CancelGetAllarmImage() {
        if (handler != null) handler.removeCallbacksAndMessages(IMAGE);
    }

    /** Custom command (the app sends 0x95 0x34 to silence the alarm buzzer); the stand-in camera sounds no buzzer. */
    public void setFishEye(int id, int pwd, int cmd, byte[] data, int idx) {
    }

    // ---------------- passwords ----------------

    public void setInitPassword(String id, String entryPwd, String pwd, String pwd2, int idx) {
        Camera c = command(id, null, false, (s, n, r) -> s.ACK_vRetSetInitPassword(n, r));
        if (c == null) return;
        boolean ok = c.pwd.isEmpty() && pwd != null && !pwd.isEmpty() && pwd.equals(pwd2);
        if (ok) c.pwd = pwd;
        set(s -> s.vRetSetInitPasswordResult(ok ? 0 : 1));
    }

    public void setDevicePassword(String id, String oldPwd, String entryPwd, String pwd, String pwd2, int idx) {
        Camera c = command(id, oldPwd, (s, n, r) -> s.ACK_vRetSetDevicePassword(n, r));
        if (c == null) return;
        boolean ok = pwd != null && !pwd.isEmpty() && pwd.equals(pwd2);
        if (ok) c.pwd = pwd;
        set(s -> s.vRetSetDevicePasswordResult(ok ? 0 : 1));
    }

    public void checkPassword(String id, String pwd, int idx) {
        command(id, pwd, (s, n, r) -> s.ACK_vRetCheckDevicePassword(n, r, pwd));
    }

    public void setDeviceVisitorPassword(String id, String pwd, String visitorPwd, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_VRetSetVisitorDevicePassword(n, r),
                c -> c.visitorPwd = Integer.parseInt(EntryPassword(visitorPwd).isEmpty() ? "0" : EntryPassword(visitorPwd)),
                s -> s.vRetSetVisitorDevicePassword(0));
    }

    // ---------------- settings ----------------

    public void getNpcSettings(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetGetNpcSettings(id, n, r));
        if (c == null) return;
        int[] v = {c.defence, c.remoteRecord, c.buzzer, c.motion, c.motionSens, c.videoFormat, c.volume, c.recordType,
                c.recordTime, c.netType, c.imageReverse, c.timeZone, c.visitorPwd};
        String plan = c.planTime;
        set(s -> {
            s.vRetGetRemoteDefenceResult(id, v[0]);
            s.vRetGetRemoteRecordResult(0, v[1]);
            s.vRetGetBuzzerResult(v[2]);
            s.vRetGetMotionResult(0, v[3]);
            s.vRetGetMotionSensResult(v[4]);
            s.vRetGetVideoFormatResult(v[5]);
            s.vRetGetVideoVolumeResult(v[6]);
            s.vRetGetRecordTypeResult(v[7]);
            s.vRetGetRecordTimeResult(v[8]);
            s.vRetGetRecordPlanTimeResult(plan);
            s.vRetGetNetTypeResult(v[9]);
            s.vRetGetImageReverseResult(v[10]);
            s.vRetGetTimeZone(v[11]);
            s.vRetNPCVistorPwd(v[12]);
        });
    }

    public void getSdCardCapacity(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetGetSDCard(n, r));
        if (c == null) return;
        int secs = 0;
        for (String r : c.recordings) secs += seconds(r);
        int[] v = c.sdCard ? new int[]{c.sdTotalMB, c.sdTotalMB - c.usedMB(), secs, 1} : new int[4];
        set(s -> s.vRetGetSdCard(v[0], v[1], v[2], v[3]));
    }

    public void setSdFormat(String id, String pwd, int option, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetSdFormat(n, r));
        if (c == null) return;
        int result = !c.sdCard ? 82 : recPath != null && session == c ? 103 : 80;
        if (result == 80) c.recordings.clear();
        set(s -> s.vRetSdFormat(result));
    }

    public void getDeviceVersion(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetGetDeviceVersion(n, r, 0));
        if (c == null) return;
        int cmd = cmdId;
        String version = c.version;
        int[] v = {c.uboot, c.kernel, c.rootfs};
        set(s -> s.vRetGetDeviceVersion(cmd, version, v[0], v[1], v[2], 1));
    }

    /** Answers bytes: [3..4] and [5..6] two shorts (0 here), [7..10] IPv4, [11..16] MAC. */
    public void getDeviceIPInfo(String id, String pwd, int idx) {
        Camera c = command(id, pwd, null);
        if (c == null) return;
        byte[] data = new byte[17];
        String[] parts = c.ip.split("\\.");
        for (int i = 0; i < 4; i++) data[7 + i] = (byte) Integer.parseInt(parts[i]);
        byte[] mac = MyUtils.intToByte4(c.id.hashCode());
        data[11] = 0x00;
        data[12] = 0x1A;
        System.arraycopy(mac, 0, data, 13, 4);
        set(s -> s.vRetGetDeviceIPInfo(id, data));
    }

    public void checkDeviceUpdate(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetCheckDeviceUpdate(n, r));
        if (c == null) return;
        String cur = c.version, next = c.newVersion;
        set(s -> s.vRetCheckDeviceUpdate(id, next != null ? 1 : 0, cur, next != null ? next : cur));
    }

    /** Progress 50 and 100 (0x01), then done (0x41) with the new version installed; fails (0x42) without one. */
    public void doDeviceUpdate(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetDoDeviceUpdate(n, r));
        if (c == null) return;
        if (c.newVersion == null) {
            set(s -> s.vRetDoDeviceUpdate(id, 0x42, 0));
            return;
        }
        post(() -> { if (setting != null) setting.vRetDoDeviceUpdate(id, 0x01, 50); }, UPDATE_STEP_MS, UPDATE);
        post(() -> { if (setting != null) setting.vRetDoDeviceUpdate(id, 0x01, 100); }, 2 * UPDATE_STEP_MS, UPDATE);
        post(() -> {
            c.version = c.newVersion;
            c.newVersion = null;
            if (setting != null) setting.vRetDoDeviceUpdate(id, 0x41, 100);
        }, 3 * UPDATE_STEP_MS, UPDATE);
    }

    public void cancelDeviceUpdate(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetCancelDeviceUpdate(n, r));
        if (c == null) return;
        if (handler != null) handler.removeCallbacksAndMessages(UPDATE);
        set(s -> s.vRetCancelDeviceUpdate(0));
    }

    public void getDeviceTime(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetGetDeviceTime(n, r));
        if (c == null) return;
        String time = c.time();
        set(s -> s.vRetGetDeviceTimeResult(time));
    }

    /** time as "yyyy-MM-dd HH:mm"; the camera clock keeps running from there. */
    public void setDeviceTime(String id, String pwd, String time, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetSetDeviceTime(n, r));
        if (c == null) return;
        int result = 0;
        try {
            c.clockOffset = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time).getTime() - System.currentTimeMillis();
        } catch (Exception e) {
            result = 1;
        }
        int r = result;
        set(s -> s.vRetSetDeviceTimeResult(r));
    }

    public void setTimeZone(String id, String pwd, int zone, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetTimeZone(n, r), c -> c.timeZone = zone, s -> s.vRetSetTimeZone(0));
    }

    public void setNetType(String id, String pwd, int type, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetNpcSettingsNetType(n, r),
                c -> c.netType = type, s -> s.vRetSetNetTypeResult(0));
    }

    public void getWifiList(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetGetWifiList(n, r));
        if (c != null) sendWifi(c, 1);
    }

    public void setWifi(String id, String pwd, int type, String ssid, String wifiPwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetSetWifi(n, r));
        if (c == null) return;
        c.joinWifi(ssid, wifiPwd, type);
        sendWifi(c, 0);
    }

    private void sendWifi(Camera c, int type) {
        int n = c.wifiNames.size();
        int[] types = new int[n], strengths = new int[n];
        for (int i = 0; i < n; i++) {
            types[i] = c.wifiTypes.get(i);
            strengths[i] = c.wifiStrengths.get(i);
        }
        String[] names = c.wifiNames.toArray(new String[0]);
        int cur = c.wifiNames.indexOf(c.ssid);
        set(s -> s.vRetWifiResult(type, n, cur, types, strengths, names));
    }

    public void setVideoVolume(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetNpcSettingsVideoVolume(n, r),
                c -> c.volume = value, s -> s.vRetSetVolumeResult(0));
    }

    public void setVideoFormat(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetNpcSettingsVideoFormat(n, r),
                c -> c.videoFormat = value, s -> s.vRetSetVideoFormatResult(0));
    }

    public void setImageReverse(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetImageReverse(n, r),
                c -> c.imageReverse = value, s -> s.vRetSetImageReverse(0));
    }

    /** Answers the quality in byte 2 of vRetVideoQuality. */
    public void getVideoQuality(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetGetVideoQuality(n, r));
        if (c == null) return;
        byte[] data = {0, 0, (byte) c.videoQuality};
        set(s -> s.vRetVideoQuality(id, data));
    }

    public void setVideoQuality(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetVideoQuality(n, r), c -> c.videoQuality = value,
                s -> s.vRetVideoQuality(id, new byte[]{0, 0, (byte) value}));
    }

    public void setRemoteRecord(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetRemoteRecord(n, r),
                c -> c.remoteRecord = value, s -> s.vRetSetRemoteRecordResult(0));
    }

    public void setRecordTime(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetNpcSettingsRecordTime(n, r),
                c -> c.recordTime = value, s -> s.vRetSetRecordTimeResult(0));
    }

    public void setRecordType(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetNpcSettingsRecordType(n, r),
                c -> c.recordType = value, s -> s.vRetSetRecordTypeResult(0));
    }

    /** planTime as "HH:MM-HH:MM". */
    public void setRecordPlanTime(String id, String pwd, String planTime, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetNpcSettingsRecordPlanTime(n, r),
                c -> c.planTime = planTime, s -> s.vRetSetRecordPlanTimeResult(0));
    }

    public void getAlarmEmail(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetGetAlarmEmail(n, id, r));
        if (c == null) return;
        String email = c.alarmEmail;
        set(s -> s.vRetAlarmEmailResult(0, email));
    }

    /** Answers vRetBindAlarmIdResult(1 = get, 1, max, ids). */
    public void getBindAlarmId(String id, String pwd, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetGetAlarmBindId(n, r));
        if (c == null) return;
        String[] ids = c.bindIds.toArray(new String[0]);
        set(s -> s.vRetBindAlarmIdResult(1, 1, MAX_BIND_IDS, ids));
    }

    /** ids holding just "0" clears the list; answers vRetBindAlarmIdResult(0 = set, result 0 or 2 when too many, max, ids). */
    public void setBindAlarmId(String id, String pwd, int count, String[] ids, int idx) {
        Camera c = command(id, pwd, (s, n, r) -> s.ACK_vRetSetAlarmBindId(n, id, r));
        if (c == null) return;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < Math.min(count, ids.length); i++) if (!"0".equals(ids[i])) list.add(ids[i]);
        int result = list.size() > MAX_BIND_IDS ? 2 : 0;
        if (result == 0) {
            c.bindIds.clear();
            c.bindIds.addAll(list);
        }
        String[] now = c.bindIds.toArray(new String[0]);
        set(s -> s.vRetBindAlarmIdResult(0, result, MAX_BIND_IDS, now));
    }

    public void setMotion(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetNpcSettingsMotion(n, id, r),
                c -> c.motion = value, s -> s.vRetSetMotionResult(value, 0));
    }

    public void setMotionSens(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetNpcSettingsMotionSens(n, id, r),
                c -> c.motionSens = value, s -> s.vRetSetMotionSensResult(0));
    }

    public void setBuzzer(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetNpcSettingsBuzzer(n, id, r),
                c -> c.buzzer = value, s -> s.vRetSetBuzzerResult(0));
    }

    /** value 1 arms, 0 disarms. */
    public void setRemoteDefence(String id, String pwd, int value, int idx) {
        store(id, pwd, (s, n, r) -> s.ACK_vRetSetRemoteDefence(id, n, r),
                c -> c.defence = value, s -> s.vRetSetRemoteDefenceResult(id, 0));
    }

    // ---------------- plumbing ----------------

    /** The ACK of a command: its number and ACK_OK, ACK_PWD_ERROR or ACK_OFFLINE. */
    private interface Ack {
        void send(ISetting s, int cmd, int result);
    }

    /** Checks camera and password, sends the ACK (if any) and returns the camera when the command goes through. */
    private Camera command(String id, String pwd, Ack ack) {
        return command(id, pwd, true, ack);
    }

    private Camera command(String id, String pwd, boolean checkPwd, Ack ack) {
        int cmd = ++cmdId;
        Camera c = camera(id);
        int code = c == null || !c.online ? ACK_OFFLINE : checkPwd && !c.accepts(pwd) ? ACK_PWD_ERROR : ACK_OK;
        if (ack != null) set(s -> ack.send(s, cmd, code));
        return code == ACK_OK ? c : null;
    }

    /** A setting the camera keeps: stored once the command goes through, then answered with done. */
    private void store(String id, String pwd, Ack ack, Consumer<Camera> change, Consumer<ISetting> done) {
        Camera c = command(id, pwd, ack);
        if (c == null) return;
        change.accept(c);
        set(done);
    }

    private void set(Consumer<ISetting> call) {
        post(() -> { if (setting != null) call.accept(setting); }, 0, null);
    }

    private void p2p(Consumer<IP2P> call) {
        post(() -> { if (p2p != null) call.accept(p2p); }, 0, null);
    }

    static synchronized void post(Runnable r, long delay, Object token) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.postAtTime(r, token, SystemClock.uptimeMillis() + delay);
    }

    static boolean writeJpeg(File f) {
        try {
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            Bitmap b = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xFF808080);
            try (OutputStream out = new FileOutputStream(f)) {
                return b.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (Exception e) {
            return false;
        }
    }
}
