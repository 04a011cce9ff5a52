/*
 * Static helpers that take apart host strings and URLs, and that look up the machine's external
 * IP. The parsing helpers first cut a string down to its authority by removing the scheme and
 * path. They then split host from port, handling bracketed IPv6 by looking past the last ']'. The
 * IP lookup walks EXTERNAL_IP_SITES through HttpRequests.get; ExternalIpCallback moves to the next
 * site on failure or a null result and passes the first answer to the caller's callback.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.http.client.HttpRequests;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;

public final class HostUtil {

    /**
     * Tried in array order by index; ExternalIpCallback uses the same array to name the site in
     * its log messages.
     */
    public final static String[] EXTERNAL_IP_SITES = {
        "https://www.ip-lookup.example/remote.html",
        "http://www.ip-lookup.example/remote.html",
        "https://checkip.amazonaws.com",
        "https://icanhazip.com/",
        "http://whatismyip.akamai.com/",
    };

    private static String stripToAuthority(String s) {
        if (s != null) {
            // strip off resource path
            int index = s.indexOf("://");
            if (index >= 0) {
                // /resource
                s = s.substring(index + 3);
            }
            index = s.indexOf("/");
            if (index >= 0) {
                // /resource
                s = s.substring(0, index);
            }
        }
        return s;
    }

    /**
     * True only when the text after the last colon, looking only past any closing bracket, parses
     * as an int: "[::1]:8080" gives true, while "[::1]" and "host:" give false.
     */
    public static boolean hasPort(String s) {
        s = stripToAuthority(s);
        if (s != null) {
            // hostname:port
            int index = s.lastIndexOf(']');
            if (index >= 0) {
                // IPV6?
                s = s.substring(index + 1);
            }
            index = s.lastIndexOf(":");
            if (index >= 0) {
                s = s.substring(index + 1);
            }
            if (s.length() >= 1) {
                try {
                    Integer.parseInt(s);
                    return true;
                } catch (Exception exception) {
                    return false;
                }
            } else {
                return false; // ends with ':' ...
            }
        } else {
            return false;
        }
    }

    public static int portOf(String s) {
        return portOrDefault(s, 80);
    }

    public static int portOrDefault(String s, int def) {
        if (s != null) {
            // hostname:port
            if (hasPort(s)) {
                s = stripToAuthority(s);
                // hostname:port
                int index = s.lastIndexOf(":");
                if (index >= 0) {
                    s = s.substring(index + 1);
                }

                // parse
                return Integer.parseInt(s);
            } else {
                // prepare default port based on protocol
                if (s.startsWith("http://")) {
                    return 80;
                } else if (s.startsWith("https://")) {
                    return 443;
                } else if (s.startsWith("ftp://")) {
                    return 21;
                } else if (s.startsWith("ftps://")) {
                    return 990;
                } else if (s.startsWith("sftp://")) {
                    return 22;
                }

                // default
                return def;
            }
        } else {
            return def;
        }
    }

    public static String hostOf(String s) {
        if (s != null) {
            // strip off resource path
            s = stripToAuthority(s);

            if (s.startsWith("[")) {
                // ipv6: [hostname]:port [hostname]
                return s.substring(s.indexOf('[') + 1, s.lastIndexOf(']'));
            } else {
                // non-ipv6: hostname:port
                int index = s.lastIndexOf(":");
                if (index >= 0) {
                    return s.substring(0, index);
                } else {
                    return s;  // no host+port combo
                }
            }
        } else {
            return null;
        }
    }

    public static String pathOf(String s) {
        if (s != null) {
            // strip off hostname
            int index = s.indexOf("://");
            if (index >= 0) {
                index = s.indexOf('/', index + 3);
            } else {
                index = s.indexOf('/');
            }
            if (index >= 0) {
                // /resource
                return s.substring(index + 1);
            } else {
                return "";
            }
        } else {
            return s;
        }
    }

    public static boolean isIpv4(String s) {
        try {
            if ((s == null) || (s.length() == 0)) {
                return false;
            }

            //split into fields
            String[] octets = StringUtil2.splitChar(s, '.');
            if (octets.length != 4) {
                return false;
            }

            //verify that each of the four fields is a wildcard or 0-255 (wildcards only at the end)
            boolean wildcard = false;
            for (int i=0; i<octets.length; i++) {
                if ((octets[i].length() == 1) && (octets[i].charAt(0) == '*')) {
                    // check
                    wildcard = true;
                } else if (wildcard) {
                    // failed (wildcard not at end)
                    return false;
                } else {
                    // check
                    int octet = Integer.parseInt(octets[i]);
                    if ((octet < 0)  || (octet > 255)) {
                        return false;
                    }
                }
            }
            // Rejects a trailing dot, whatever splitChar produced for it.
            if (s.endsWith(".")) {
                // invalid
                return false;
            }

            return true;
        } catch (Exception exception) {
            // any exception leads to invalid
            return false;
        }
    }

    public static void lookupExternalIp(Callback callback) {
        lookupExternalIp(callback, false);
    }

    /**
     * With forever set, the lookup never reports failure; it restarts the site list after each
     * full round.
     */
    public static void lookupExternalIp(Callback callback, boolean forever) {
        tryExternalIp(callback, forever, 0);
    }

    /**
     * Each call, whether direct or made by ExternalIpCallback, tries one site and moves the index
     * forward by one; reaching the end either fails the callback or, with forever set, starts
     * again from index 0.
     */
    static void tryExternalIp(Callback callback, boolean forever, int index) {
        if (index >= EXTERNAL_IP_SITES.length) {
            if (forever) {
                // keep trying ...
                BootController.systemInfo.sleep(5_000);
                tryExternalIp(callback, true, 0);
            } else {
                // done, failed
                callback.fail(new IoException("Could not obtain external IP address (all places failed)."));
            }
        } else {
            // try
            HttpRequests.get(new ExternalIpCallback(callback, index, forever), EXTERNAL_IP_SITES[index]);
        }
    }
}
