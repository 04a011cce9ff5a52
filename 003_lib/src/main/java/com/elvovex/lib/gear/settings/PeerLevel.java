/*
 * Five peer levels, declared in ordinal order from PEER to CONF.
 */
package com.elvovex.lib.gear.settings;

public enum PeerLevel {

    PEER,

    CLAN,

    CAST,

    ROOT,

    CONF;


    private static final PeerLevel[] LEVELS = values();

}
