/*
 * Case-sensitive, null-tolerant check for URIs that begin with "mailto:".
 */
package com.elvovex.lib.boot.net.scheme;

public final class UriSchemes {

    public static boolean isMailto(String uri) {
        return uri != null && uri.startsWith("mailto:");
    }
}
