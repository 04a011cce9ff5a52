package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * Something that can be released.
 * 
 */
public interface Releaser extends RichModel {

    /**
     * Method to release.
     */
    public void release();
    
}
