package com.elvovex.lib.gear.profile.view;

/**
 * A listener for clan changes.
 */
public interface ClanChangeListener {
    
    /**
     * Called when the clan context changed.
     */
    public void onChanged();
}
