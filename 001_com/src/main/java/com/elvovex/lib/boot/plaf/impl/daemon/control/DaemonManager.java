package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;

/**
 * Lazily created singleton that installs, starts, stops and checks the daemon service of the
 * running desktop system. Written from its callers (DaemonDescriptor, Start/StopDaemonThread,
 * ProcessDaemon); shape as the daemon platform of the 002 copy.
 */
public abstract class DaemonManager {

    private static DaemonManager instance = null;

    DaemonManager() {
    }

    /**
     * Throws outside desktop systems; returns null on desktops without a daemon implementation
     * (only Windows runs the daemon as a service process).
     */
    public static final synchronized DaemonManager getInstance() {
        if (instance == null) {
            Platform platform = BootController.systemInfo.getPlatform();
            if (platform.getCategory() != PlatformCategory.DESKTOP) {
                throw new RuntimeBootException("Environment needs to be of type DESKTOP!");
            }

            switch (platform) {
                case DESKTOP_WINDOWS: instance = new ProcessDaemon(); break;
                // A null result is not cached, so each later call runs the selection again.
                case DESKTOP_MACOSX: instance = null; break;
                case DESKTOP_LINUX: instance = null; break;
                case DESKTOP_UNIX: instance = null; break;
                case DESKTOP_SOLARIS: instance = null; break;
                default: throw new RuntimeBootException("Environment type not found: " + platform);
            }
        }

        return instance;
    }

    public abstract void start(String serviceName, String daemonId, String displayName, String className, String executablePath)
            throws IoException, GeneralException;

    public abstract void stop(String serviceName, String daemonId, String displayName, String className, String executablePath)
            throws GeneralException;

    public abstract boolean isInstalled(String serviceName, String daemonId, String displayName, String className, String executablePath)
            throws GeneralException;
}
