/*
 * Request states; getValues returns one shared cached array that callers must not modify.
 */
package com.brineno.app.diplomacy;

public enum RequestStatus {
    REQUEST,
    RESPONSE_ACCEPTED,
    RESPONSE_REJECTED;
    
    private static final RequestStatus[] cachedValues = values();
    public static RequestStatus[] getValues() { return cachedValues; }

}
