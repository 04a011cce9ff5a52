package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * A tracker.
 * 
 */
public interface Tracker extends RichModel {

    /**
     * Updates the tracker.
     */
    public void update();
    
}
