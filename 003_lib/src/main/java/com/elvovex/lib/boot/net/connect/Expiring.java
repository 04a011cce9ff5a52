/*
 * Contract for objects exposing a string key and a millisecond expiry value.
 */
package com.elvovex.lib.boot.net.connect;

public interface Expiring {

    public String getKey();

    public long getExpiryMillis();
}
