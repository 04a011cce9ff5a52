package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.logging.Log;

public final class Proxy2 {

    public final static Proxy2 NONE = null;

    public static Proxy2 of(ProxyType type, String host, int port) {
        return new Proxy2(type, host, port);
    }

    public static Proxy2 parse(String url) {
        if (url == null) return null;
        try {
            // split
            String[] parts = StringUtil2.splitChar(url, ':');
            // build
            return of(ProxyType.fromScheme(parts[0]), parts[1].substring(2), Integer.parseInt(parts[2]));
        } catch (Exception exception) {
            Log.error(exception, "Error parsing proxy \"" + url + "\".");
            return null;
        }
    }

    public String toUrl() {
        return type.getScheme() + "://" + host + ":" + port;
    }

    private final ProxyType type;
    private final String host;
    private final int port;

    private Proxy2(ProxyType type, String host, int port) {
        this.type = type;
        this.host = host;
        this.port = port;
    }

    public ProxyType getType() {
        return type;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public int hashCode() {
        // The type is left out of the hash; equals also compares it, so equal proxies still hash
        // alike.
        return host.hashCode() ^ port;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        final Proxy2 proxy = (Proxy2) object;
        return type == proxy.type && ArrayUtil.equalsNullSafe(host, proxy.host) && port == proxy.port;
    }

    /**
     * The locale is not used, so the display text equals toUrl.
     */
    public String toDisplayString(Locale locale) {
        return type.getScheme() + "://" + host + ":" + port;
    }

    @Override
    public String toString() {
        return toDisplayString(Locale.getDefault());
    }
}
