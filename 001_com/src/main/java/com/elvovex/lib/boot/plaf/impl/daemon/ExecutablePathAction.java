/*
 * Tray activation handler. When DesktopHook.readValue for the app name gives a value, that value
 * is passed to writeValue; otherwise the stored executable path goes to setSetting, with failures
 * logged. The notification is hidden in both cases.
 */
package com.elvovex.lib.boot.plaf.impl.daemon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.ActivationListener;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopHook;

final class ExecutablePathAction implements ActivationListener {

    /**
     * Comes from the "x" attribute that DaemonService decoded.
     */
    final String executablePath;

    ExecutablePathAction(String executablePath) {
        this.executablePath = executablePath;
    }

    @Override
    public void activate() {
        /** BRING THE USER-LEVEL APP TO THE FRONT  */
        Object oHWND = DesktopHook.getInstance().readValue(BootController.systemInfo.getBuildConfig().getAppName());
        if (oHWND != null) {
            DesktopHook.getInstance().writeValue(oHWND);
        }
        else {
            /** RUN THE UNDERLYING EXECUTABLE AS NORMAL APP  */
            try {
                DesktopHook.getInstance().setSetting(executablePath);
            } catch (Exception e) {
                Log.warn("Error running executable path.", e);
            }
        }
        // Runs after either branch, including when setSetting threw.
        BootController.displayFacade.hideNotification();
    }
}
