/*
 * Proxy configuration choices, each with a stable string key for lookup and a label that is
 * translated through Messages.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum ProxyMode {

    UNDEFINED("undefined", "Undefined[i18n]: Undefined"),
    PROXY_NONE("proxy-none", "NoProxy[i18n]: No Proxy"),
    PROXY_AUTO("proxy-auto", "ProxyAuto[i18n]: Proxy: Auto-Detect"),
    PROXY("proxy", "ProxyConf[i18n]: Proxy: Custom...");

    /**
     * values() returns a fresh copy on each call, so the array is built once and all() hands out
     * this shared instance.
     */
    private final static ProxyMode[] VALUES = values();

    public static ProxyMode[] all() {
        return VALUES;
    }

    private final String key;
    private final String label;

    ProxyMode(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    /**
     * Linear scan by key that returns def when no constant's key matches, e.g. fromKey("bogus",
     * UNDEFINED) gives UNDEFINED.
     */
    public static ProxyMode fromKey(String key, ProxyMode def) {
        for (int i=0; i<all().length; i++) {
            if (ArrayUtil.equalsNullSafe(all()[i].getKey(), key)) {
                return all()[i];
            }
        }
        return def;
    }

    /**
     * The label string is passed whole to Messages.translateIn for the given locale.
     */
    public String getLabel(Locale locale) {
        // translate
        return Messages.translateIn(locale, label);
    }

    @Override
    public String toString() {
        return getLabel(Locale.getDefault());
    }
}
