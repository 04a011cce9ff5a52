/*
 * Implements DaemonManager through DesktopHook. start calls registerFileType and then
 * unregisterFileType with the daemon id, display name, class name and the argument pair
 * "startexit" plus the encoded configuration. stop makes the same pair of calls with
 * registerProtocol and unregisterProtocol, and isInstalled returns isRegistered for the id,
 * display name and class name.
 */
package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopHook;

/** RUNS THE DAEMON AS A SEPARATE SERVICE PROCESS THROUGH THE DESKTOP TOOLS.
 * 
 */
public final class ProcessDaemon extends DaemonManager {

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

        // "startexit" selects the DaemonThread branch of DaemonService.dispatch, where
        // executablePath, the string from DaemonDescriptor.buildConfig, becomes args[1].
        String[] args = {"startexit", executablePath};

        DesktopHook.getInstance().registerFileType(
                daemonId,
                displayName,
                className,
                args
        );

        // Runs right after the register call with the same arguments; an exception from the first
        // call skips it and propagates.
        DesktopHook.getInstance().unregisterFileType(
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
        DesktopHook.getInstance().registerProtocol(
                daemonId,
                displayName,
                className
        );

        DesktopHook.getInstance().unregisterProtocol(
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
        return DesktopHook.getInstance().isRegistered(
                daemonId,
                displayName,
                className
        );
    }
}
