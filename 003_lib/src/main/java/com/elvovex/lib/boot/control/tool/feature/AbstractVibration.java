package com.elvovex.lib.boot.control.tool.feature;

import com.elvovex.lib.boot.input.LocalizedString;

/**
 * Fixes the name to NAME so subclasses only supply the vibration behaviour.
 */
public abstract class AbstractVibration implements Vibration {
    @Override
    public final LocalizedString getName() {
        return NAME;
    }

    /** Does nothing by default; subclasses vibrate the device. */
    @Override
    public void vibrate() {
    }
}
