/*
 * Proxy protocols, each with the URL scheme that Proxy2 uses to write and parse proxy strings, and
 * a fixed label.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.locale.Locale;

public enum ProxyType {

    SOCK("socks", "SOCKS"),
    HTTP("proxy", "HTTP");

    private final static ProxyType[] VALUES = values();

    public static ProxyType[] all() {
        return VALUES;
    }

    private final String scheme;
    private final String label;

    ProxyType(String scheme, String label) {
        this.scheme = scheme;
        this.label = label;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * Returns null when no scheme matches.
     */
    public static ProxyType fromScheme(String key) {
        for (int i=0; i<all().length; i++) {
            if (ArrayUtil.equalsNullSafe(key, all()[i].getScheme())) {
                return all()[i];
            }
        }
        return null;
    }

    /**
     * Labels are the same in every locale.
     */
    public String getLabel(Locale locale) {
        // no translation needed
        return label;
    }

    @Override
    public String toString() {
        return getLabel(Locale.getDefault());
    }
}
