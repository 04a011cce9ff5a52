package com.elvovex.lib.gear.network.manager;

public enum Layer {
    FG,
    BG,
    BG_DEEP;
    
    /**
     * Cached copy of values(), so repeated access does not allocate a new array each time.
     */
    private static final Layer[] ALL = Layer.values();
}
