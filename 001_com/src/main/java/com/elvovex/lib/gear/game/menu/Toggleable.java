package com.elvovex.lib.gear.game.menu;

/**
 * A control that can be enabled or disabled, reset and cleared.
 */
public interface Toggleable {

    /**
     * Turns the control on or off.
     */
    public void setEnabled(boolean enabled);

    public void reset();

    public void clear();

}
