// Stand-in for the camera cloud and its client HttpSend: accounts, device lists, binding and sharing, held in
// memory. Each request calls onStart() at once and onNext later on the main thread.
package com.p2p.core.P2PSpecial;

import android.os.Handler;
import android.os.Looper;

import com.libhttp.entity.DeviceBindMasterResult;
import com.libhttp.entity.DeviceSync;
import com.libhttp.entity.GetGuestListResult;
import com.libhttp.entity.GetGuestListResult.GuestListBean;
import com.libhttp.entity.GetInviteCodeResult;
import com.libhttp.entity.GetSharedDeviceInfoResult;
import com.libhttp.entity.HttpResult;
import com.libhttp.entity.LoadDeviceResult;
import com.libhttp.entity.LockDeviceBindMasterResult;
import com.libhttp.entity.LoginResult;
import com.libhttp.entity.ModifyPermissionResult;
import com.libhttp.entity.OptionDeviceResult;
import com.libhttp.request.MasterDeviceSync;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Error codes: "0" done, 10901001 bad parameters (an invite code unknown or used, or a camera with all its guests),
 * 10902003 wrong password, 10902011 no such account,
 * 10902012 not logged in, 10902021 account exists, 10905001 camera bound to another account,
 * 10905004 camera not in this account (or not its master).
 * <p>
 * Test API (static):
 * <pre>
 *   void reset()                              forget accounts, devices, shares and the login
 *   List&lt;DeviceSync&gt; devices(String loginName)   copies of an account's device list (dropped ones included)
 *   boolean checkP2PSession(String userId, int sessionId, int sessionId2, int code1, int code2)  used by P2PHandler
 * </pre>
 */
public class HttpSend {
    public static final String OK = "0", PARAM_ERROR = "10901001", PWD_ERROR = "10902003", NO_ACCOUNT = "10902011",
            NOT_LOGGED_IN = "10902012", ACCOUNT_EXISTS = "10902021", BOUND_TO_OTHER = "10905001", NO_DEVICE = "10905004";
    public static final int MAX_GUESTS = 10;
    static final String SHARE_URL = "http://share.cloud-links.net/Share?Type=1&InviteCode=";

    static class Account {
        String userId, pwd, name;
        int session, session2, code1, code2;
        final Map<String, DeviceSync> devices = new LinkedHashMap<>();
    }

    private static final HttpSend INSTANCE = new HttpSend();
    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, String> MASTERS = new LinkedHashMap<>(), GUEST_KEYS = new LinkedHashMap<>();
    private static final Map<String, List<GuestListBean>> GUESTS = new LinkedHashMap<>();
    private static final Map<String, String[]> INVITES = new LinkedHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static Account current;
    private static long nextUserId = 1000001;

    public static HttpSend getInstance() {
        return INSTANCE;
    }

    // ---------------- test API ----------------

    public static synchronized void reset() {
        ACCOUNTS.clear();
        MASTERS.clear();
        GUEST_KEYS.clear();
        GUESTS.clear();
        INVITES.clear();
        current = null;
        nextUserId = 1000001;
    }

    public static synchronized List<DeviceSync> devices(String loginName) {
        List<DeviceSync> list = new ArrayList<>();
        Account a = ACCOUNTS.get(loginName);
        if (a != null) for (DeviceSync d : a.devices.values()) list.add(d.merge(d));
        return list;
    }

    public static synchronized boolean checkP2PSession(String userId, int sessionId, int sessionId2, int code1, int code2) {
        Account a = byUserId(userId);
        return a != null && a == current && a.session == sessionId && a.session2 == sessionId2 && a.code1 == code1 && a.code2 == code2;
    }

    // ---------------- account ----------------

    public void login(String name, String pwd, SubscriberListener<LoginResult> l) {
        answer(l, () -> {
            Account a = ACCOUNTS.get(name);
            if (a == null) return new LoginResult(NO_ACCOUNT, null, null, null, null, null);
            if (!a.pwd.equals(pwd)) return new LoginResult(PWD_ERROR, null, null, null, null, null);
            a.session = positive();
            a.session2 = positive();
            a.code1 = positive();
            a.code2 = positive();
            current = a;
            return new LoginResult(OK, a.userId, "" + a.code1, "" + a.code2, "" + a.session, "" + a.session2);
        });
    }

    /** The login name is the e-mail, or the country code and phone when there is no e-mail. */
    public void register(String version, String email, String countryCode, String phone, String pwd, String rePwd,
                         String vKey, String vKeyType, String appName, String option, SubscriberListener<HttpResult> l) {
        answer(l, () -> {
            String name = email != null && !email.isEmpty() ? email : (countryCode == null ? "" : countryCode) + phone;
            if (name.isEmpty() || pwd == null || pwd.isEmpty() || !pwd.equals(rePwd)) return new HttpResult(PARAM_ERROR);
            if (ACCOUNTS.containsKey(name)) return new HttpResult(ACCOUNT_EXISTS);
            Account a = new Account();
            a.userId = String.valueOf(nextUserId++);
            a.pwd = pwd;
            a.name = name;
            ACCOUNTS.put(name, a);
            return new HttpResult(OK);
        });
    }

    public void checkAccountExist(String name, SubscriberListener<HttpResult> l) {
        answer(l, () -> new HttpResult(ACCOUNTS.containsKey(name) ? ACCOUNT_EXISTS : NO_ACCOUNT));
    }

    // ---------------- devices ----------------

    public void readDevice(String modifyTime, int pageSize, int option, String groupId, SubscriberListener<LoadDeviceResult> l) {
        answer(l, () -> {
            if (current == null) return new LoadDeviceResult(NOT_LOGGED_IN, "", new ArrayList<>());
            List<DeviceSync> list = new ArrayList<>();
            StringBuilder info = new StringBuilder();
            for (DeviceSync d : current.devices.values()) {
                if (list.size() >= pageSize) break;
                list.add(d.merge(d));
                info.append(info.length() > 0 ? "," : "").append(d.getDeviceID());
            }
            return new LoadDeviceResult(OK, info.toString(), list);
        });
    }

    /** Adds the camera to the account's list, or updates the fields given when it is listed already. */
    public void addDevice(DeviceSync sync, SubscriberListener<OptionDeviceResult> l) {
        answer(l, () -> {
            if (current == null) return new OptionDeviceResult(NOT_LOGGED_IN);
            put(current, sync);
            return new OptionDeviceResult(OK);
        });
    }

    public void modifyDevice(DeviceSync sync, SubscriberListener<OptionDeviceResult> l) {
        answer(l, () -> {
            if (current == null) return new OptionDeviceResult(NOT_LOGGED_IN);
            if (listed(current, sync.getDeviceID()) == null) return new OptionDeviceResult(NO_DEVICE);
            put(current, sync);
            return new OptionDeviceResult(OK);
        });
    }

    /** Marks the entry dropped (DropFlag "0") at the given time. */
    public void deleteDevice(String id, String time, SubscriberListener<OptionDeviceResult> l) {
        answer(l, () -> {
            if (current == null) return new OptionDeviceResult(NOT_LOGGED_IN);
            DeviceSync d = listed(current, id);
            if (d == null) return new OptionDeviceResult(NO_DEVICE);
            DeviceSync drop = new DeviceSync(id, null, time, null);
            drop.setDropFlag("0");
            put(current, drop);
            return new OptionDeviceResult(OK);
        });
    }

    /** The master gives the camera up: it leaves the master's and the guests' lists and can be bound again. */
    public void deleteMasterInfo(String id, String option, SubscriberListener<HttpResult> l) {
        answer(l, () -> {
            if (current == null) return new HttpResult(NOT_LOGGED_IN);
            if (!current.userId.equals(MASTERS.get(id))) return new HttpResult(NO_DEVICE);
            for (GuestListBean g : GUESTS.remove(id)) {
                Account a = byUserId(g.getGuestID());
                if (a != null) a.devices.remove(id);
            }
            MASTERS.remove(id);
            GUEST_KEYS.remove(id);
            current.devices.remove(id);
            return new HttpResult(OK);
        });
    }

    public void lockDeviceBindMaster(String id, SubscriberListener<LockDeviceBindMasterResult> l) {
        answer(l, () -> {
            if (current == null) return new LockDeviceBindMasterResult(NOT_LOGGED_IN);
            String master = MASTERS.get(id);
            return new LockDeviceBindMasterResult(master == null || master.equals(current.userId) ? OK : BOUND_TO_OTHER);
        });
    }

    public void deviceBindMaster(MasterDeviceSync sync, int option, SubscriberListener<DeviceBindMasterResult> l) {
        answer(l, () -> {
            if (current == null) return new DeviceBindMasterResult(NOT_LOGGED_IN);
            String id = sync.getDeviceSync().getDeviceID();
            String master = MASTERS.get(id);
            if (master != null && !master.equals(current.userId)) return new DeviceBindMasterResult(BOUND_TO_OTHER);
            bindMaster(current, sync.getGuestKey(), sync.getDeviceSync());
            return new DeviceBindMasterResult(OK);
        });
    }

    // ---------------- sharing ----------------

    public void getGuestList(String id, SubscriberListener<GetGuestListResult> l) {
        answer(l, () -> {
            if (current == null) return new GetGuestListResult(NOT_LOGGED_IN, 0, new ArrayList<>());
            if (!current.userId.equals(MASTERS.get(id))) return new GetGuestListResult(NO_DEVICE, 0, new ArrayList<>());
            List<GuestListBean> list = new ArrayList<>();
            for (GuestListBean g : GUESTS.get(id)) list.add(new GuestListBean(g.getGuestID(), g.getName(), g.getNickName(), g.getCreateTime(), g.getPermission()));
            return new GetGuestListResult(OK, MAX_GUESTS - list.size(), list);
        });
    }

    public void deleteGuestInfo(String id, String guestId, SubscriberListener<HttpResult> l) {
        answer(l, () -> {
            GuestListBean g = guest(id, guestId);
            if (g == null) return new HttpResult(current == null ? NOT_LOGGED_IN : NO_DEVICE);
            GUESTS.get(id).remove(g);
            Account a = byUserId(guestId);
            if (a != null) a.devices.remove(id);
            return new HttpResult(OK);
        });
    }

    public void modifyPermission(String id, String guestId, String permission, SubscriberListener<ModifyPermissionResult> l) {
        answer(l, () -> {
            GuestListBean g = guest(id, guestId);
            if (g == null) return new ModifyPermissionResult(current == null ? NOT_LOGGED_IN : NO_DEVICE);
            long p;
            try {
                p = Long.parseLong(permission);
            } catch (NumberFormatException e) {
                return new ModifyPermissionResult(PARAM_ERROR);
            }
            g.setPermission(p);
            Account a = byUserId(guestId);
            if (a != null && a.devices.containsKey(id)) a.devices.get(id).setPermission(permission);
            return new ModifyPermissionResult(OK);
        });
    }

    public void modifyVisitorRemarkName(String id, String guestId, String name, SubscriberListener<HttpResult> l) {
        answer(l, () -> {
            GuestListBean g = guest(id, guestId);
            if (g == null) return new HttpResult(current == null ? NOT_LOGGED_IN : NO_DEVICE);
            g.setName(name);
            return new HttpResult(OK);
        });
    }

    /** A one-time invite code; the link is SHARE_URL + code + "&DeviceID=" + id (nothing is served there). */
    public void getInviteCodeByMode(String id, String permission, String mode, SubscriberListener<GetInviteCodeResult> l) {
        answer(l, () -> {
            if (current == null) return new GetInviteCodeResult(NOT_LOGGED_IN, null);
            if (!current.userId.equals(MASTERS.get(id))) return new GetInviteCodeResult(NO_DEVICE, null);
            String code = String.valueOf(10000000 + RANDOM.nextInt(90000000));
            INVITES.put(code, new String[]{id, permission});
            return new GetInviteCodeResult(OK, SHARE_URL + code + "&DeviceID=" + id);
        });
    }

    /** The logged-in account takes an invite code from getInviteCodeByMode: the camera joins its list. */
    public void getSharedDeviceInfo(String inviteCode, SubscriberListener<GetSharedDeviceInfoResult> l) {
        answer(l, () -> {
            Account g = current;
            if (g == null) return new GetSharedDeviceInfoResult(NOT_LOGGED_IN, null, null, null);
            String[] invite = INVITES.remove(inviteCode);
            if (invite == null) return new GetSharedDeviceInfoResult(PARAM_ERROR, null, null, null);
            String id = invite[0];
            Account master = byUserId(MASTERS.get(id));
            if (master == null || GUESTS.get(id).size() >= MAX_GUESTS) return new GetSharedDeviceInfoResult(PARAM_ERROR, null, null, null);
            P2PHandler p2p = P2PHandler.getInstance();
            String visitorPwd = p2p.HTTPDecrypt(key(master.userId), GUEST_KEYS.get(id), 128);
            String guestKey = p2p.HTTPEncrypt(key(g.userId), visitorPwd, 128);
            DeviceSync own = master.devices.get(id);
            String name = own == null ? id : own.getRemarkName();
            DeviceSync d = newEntry(new DeviceSync(id, guestKey, now(), name));
            d.setPermission(invite[1]);
            g.devices.put(id, d);
            GUESTS.get(id).add(new GuestListBean(g.userId, g.name, g.name, now(), Long.parseLong(invite[1])));
            return new GetSharedDeviceInfoResult(OK, id, name, guestKey);
        });
    }

    // ---------------- plumbing ----------------

    private static <T> void answer(SubscriberListener<T> l, Supplier<T> request) {
        l.onStart();
        T result;
        synchronized (HttpSend.class) {
            result = request.get();
        }
        // The request runs on the caller's thread under the class lock, and only the delivery of
        // its result is posted to the main looper. No network request is made, so a transport
        // failure such as a timeout or lost connection never reaches the listener here. A real
        // HTTP client talks to a remote server and can fail that way.
        new Handler(Looper.getMainLooper()).post(() -> l.onNext(result));
    }

    /** The account becomes the camera's master, keeps the guests' key and lists the camera. */
    private static void bindMaster(Account a, String guestKey, DeviceSync sync) {
        String id = sync.getDeviceID();
        MASTERS.put(id, a.userId);
        GUEST_KEYS.put(id, guestKey);
        if (!GUESTS.containsKey(id)) GUESTS.put(id, new ArrayList<>());
        put(a, sync);
    }

    private static void put(Account a, DeviceSync sync) {
        DeviceSync old = a.devices.get(sync.getDeviceID());
        a.devices.put(sync.getDeviceID(), old == null ? newEntry(sync) : old.merge(sync));
    }

    /** A new entry with the server's defaults for the fields not given. */
    private static DeviceSync newEntry(DeviceSync sync) {
        DeviceSync d = new DeviceSync(sync.getDeviceID(), "", now(), "").merge(sync);
        if (d.getDeviceInfoVersion() == null) d.setDeviceInfoVersion("0");
        if (d.getGroupID() == null) d.setGroupID("0");
        if (d.getPermission() == null) d.setPermission("0");
        if (d.getDropFlag() == null) d.setDropFlag("1");
        return d;
    }

    private static DeviceSync listed(Account a, String id) {
        DeviceSync d = a.devices.get(id);
        return d == null || "0".equals(d.getDropFlag()) ? null : d;
    }

    private static GuestListBean guest(String id, String guestId) {
        if (current == null || !current.userId.equals(MASTERS.get(id))) return null;
        for (GuestListBean g : GUESTS.get(id)) if (g.getGuestID().equals(guestId)) return g;
        return null;
    }

    private static Account byUserId(String userId) {
        for (Account a : ACCOUNTS.values()) if (a.userId.equals(userId)) return a;
        return null;
    }

    /** The app's encryption key for an account: the user id with the account flag bits set. */
    private static String key(String userId) {
        return String.valueOf(0xFFFFFFFF80000000L | Long.parseLong(userId));
    }

    private static int positive() {
        return 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
