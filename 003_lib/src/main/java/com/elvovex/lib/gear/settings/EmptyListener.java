package com.elvovex.lib.gear.settings;

/**
 * Base listener whose reset does nothing; final so subclasses only supply start.
 */
public abstract class EmptyListener implements Controllable {

    @Override
    public final void onReset() {}
}
