package com.elvovex.lib.gear.profile.view;

/**
 * Action run by the profile presentation.
 */
public interface ProfileAction2 {

    public abstract void run();

}
