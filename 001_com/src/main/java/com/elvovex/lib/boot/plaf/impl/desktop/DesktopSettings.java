/*
 * Desktop platform configuration adding a label and a window style that stays null until assigned.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.core.ui.window.display.WindowStyle;
import com.elvovex.lib.boot.plaf.impl.PlatformConfig;

public class DesktopSettings extends PlatformConfig {

    public String label;
    public WindowStyle settings2 = null;
    
    protected DesktopSettings() {

    }

}
