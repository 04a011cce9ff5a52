package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.demo.element.ScreenGroup;

/**
 * A tracker.
 * 
 */
public interface Tracker extends ScreenGroup {

    /**
     * Updates the tracker.
     */
    public void update();
    
}
