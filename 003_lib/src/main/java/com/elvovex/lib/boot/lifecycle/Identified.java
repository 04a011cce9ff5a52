/*
 * Anything exposing a string id; AbstractIdentifier compares and hashes instances by it.
 */
package com.elvovex.lib.boot.lifecycle;

public interface Identified {
    String getId();
}
