package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopTools;

/** RUNS THE DAEMON AS A SEPARATE SERVICE PROCESS THROUGH THE DESKTOP TOOLS.
 * 
 */
public final class ProcessDaemon extends DaemonManager {

    /**
     * Package-private so that instances come only from this package.
     */
    ProcessDaemon() {
    }

    @Override
    public void start(
            String serviceName,
            String daemonId,
            String displayName,
            String className,
            String executablePath)
            throws IoException, GeneralException {

        // The service is started with "startexit", so DaemonService runs the loop on a non-daemon
        // thread and reads the encoded attributes from the second argument.
        String[] args = {"startexit", executablePath};

        // Installs first; the service must exist before it can be started.
        DesktopTools.getInstance().installService(
                daemonId,
                displayName,
                className,
                args
        );

        DesktopTools.getInstance().startService(
                daemonId,
                displayName,
                className,
                args
        );
    }

    @Override
    public void stop(
            String serviceName,
            String daemonId,
            String displayName,
            String className,
            String executablePath)
            throws GeneralException
    {
        // Stops before uninstalling so that the running service is not removed from under itself.
        DesktopTools.getInstance().stopService(
                daemonId,
                displayName,
                className
        );

        DesktopTools.getInstance().uninstallService(
                daemonId,
                displayName,
                className
        );
    }

    @Override
    public boolean isInstalled(
            String serviceName,
            String daemonId,
            String displayName,
            String className,
            String executablePath)
            throws GeneralException
    {
        // Only daemonId, displayName and className are used for the check; the other arguments are
        // ignored.
        return DesktopTools.getInstance().isServiceInstalled(
                daemonId,
                displayName,
                className
        );
    }
}
