package com.elvovex.lib.ui.view;

/**
 * View-environment sharing a default view cache.
 */
public interface Environment {
    
    /**
     * Default view-environment.
     */
    public static final ViewCache DEFAULT = new ViewCache();

}
