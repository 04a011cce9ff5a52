/*
 * Device tool contract for vibrating, with a shared localized NAME that AbstractVibration returns.
 */
package com.elvovex.lib.boot.control.tool.feature;

import com.elvovex.lib.boot.control.tool.DeviceTool;
import com.elvovex.lib.boot.input.LocalizedString;

public interface Vibration extends DeviceTool {
    LocalizedString NAME = new LocalizedString("Vibrate[i18n]: Vibrate");

    /** Vibrates the device. */
    void vibrate();
}
