package com.elvovex.lib.gear.profile.view;

/**
 * A callback for clan actions.
 */
public interface ClanActionCallback {

    /**
     * Runs the clan action; no arguments and no result.
     */
    public void perform();
}
