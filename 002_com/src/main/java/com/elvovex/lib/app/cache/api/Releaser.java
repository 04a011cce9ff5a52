package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.demo.element.ScreenGroup;

/**
 * Something that can be released.
 * 
 */
public interface Releaser extends ScreenGroup {

    /**
     * Method to release.
     */
    public void release();
    
}
