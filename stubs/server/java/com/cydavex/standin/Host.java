// Stand-in for the alarm cloud server: the state one alarm host keeps (fields, arm state, parameters, state lists, logs).
package com.cydavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * One host "on the network". Parameters are kept under {@link #key}: paraFormat|partsMAC|paraType|paraSort|paraID
 * (empty parts stay empty, e.g. "1||1|3|1" = zone 3 name, "0||||12" = flat row 12, "36881|AABB||||4" = part row 4).
 * State lists are kept as JSON under the stateType ("3" zones, "6" rfid cards, ...), "parts" (gateway accessories)
 * and "power|MAC" (socket power history).
 */
class Host {
    final String id;
    final JsonObject f = new JsonObject();          // deviceNO, deviceMAC, deviceIMEI, devicePwd, hardVersion, ...
    String arm = "0";                               // 0 disarmed, 1 away, 2 home
    long clockOffset;                               // device clock minus real clock, ms
    final Map<String, String> paras = new TreeMap<>();
    final Map<String, JsonElement> states = new HashMap<>();
    final List<JsonObject> alarms = new ArrayList<>();
    final List<JsonObject> ops = new ArrayList<>();
    final Deque<String[]> pairing = new ArrayDeque<>();   // {outcome, partJson}

    Host(String id) {
        this.id = id;
    }

    static String key(String fmt, String mac, String pT, String pS, String pID) {
        return fmt + "|" + mac + "|" + pT + "|" + pS + "|" + pID;
    }

    String f(String name) {
        return f.has(name) && !f.get(name).isJsonNull() ? f.get(name).getAsString() : "";
    }

    String para(String key) {
        String v = paras.get(key);
        return v == null ? "0" : v;
    }

    JsonArray list(String stateKey) {
        JsonElement e = states.get(stateKey);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            states.put(stateKey, e);
        }
        return e.getAsJsonArray();
    }

    JsonObject find(String stateKey, String field, String value) {
        for (JsonElement e : list(stateKey)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    void remove(String stateKey, String field, String value) {
        JsonObject o = find(stateKey, field, value);
        if (o != null) list(stateKey).remove(o);
    }

    /** Adds o to the list, replacing an entry with the same field value. */
    void put(String stateKey, String field, JsonObject o) {
        remove(stateKey, field, o.get(field).getAsString());
        list(stateKey).add(o);
    }

    /** Values stored under a key prefix, the next key part (sort or id) of each, in numeric order. */
    List<String> stored(String prefix, int part) {
        Set<String> out = new LinkedHashSet<>();
        for (String k : paras.keySet()) {
            if (k.startsWith(prefix)) out.add(k.split("\\|", -1)[part]);
        }
        List<String> l = new ArrayList<>(out);
        Collections.sort(l, Host::numeric);
        return l;
    }

    static int numeric(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /**
     * Expands one requested row into keys. With a paraType, paraSort "0" means every sort (the cards of a linked
     * state list, else those stored) and paraID "0" every stored id; "1,2,3" lists are taken as they are.
     */
    List<String> expand(String fmt, String mac, String pT, String pS, String pID, String linkedState) {
        List<String> keys = new ArrayList<>();
        if (pT.isEmpty()) {
            for (String id : pID.split(",")) keys.add(key(fmt, mac, "", "", id.trim()));
            return keys;
        }
        List<String> sorts = new ArrayList<>();
        if (!"0".equals(pS)) {
            for (String s : pS.split(",")) sorts.add(s.trim());
        } else if (linkedState != null) {
            for (JsonElement e : list(linkedState)) sorts.add(e.getAsJsonObject().get("stateID").getAsString());
        } else {
            sorts = stored(fmt + "|" + mac + "|" + pT + "|", 3);
        }
        for (String s : sorts) {
            List<String> ids = new ArrayList<>();
            if (!"0".equals(pID)) {
                for (String id : pID.split(",")) ids.add(id.trim());
            } else {
                ids = stored(key(fmt, mac, pT, s, ""), 4);
                if (ids.isEmpty() && linkedState != null) ids.add("1");
            }
            for (String id : ids) keys.add(key(fmt, mac, pT, s, id));
        }
        return keys;
    }
}
