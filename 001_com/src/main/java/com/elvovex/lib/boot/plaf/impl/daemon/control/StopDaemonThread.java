package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.boot.io.base.VoidCallback;

/**
 * Stops the daemon off the caller's thread and reports success or failure once.
 */
class StopDaemonThread extends Thread {

    final DaemonDescriptor owner;
    final VoidCallback callback;

    StopDaemonThread(DaemonDescriptor owner, VoidCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            DaemonManager.getInstance().stop(
                    owner.serviceName,
                    owner.daemonId,
                    owner.displayName,
                    owner.className,
                    owner.executablePath
            );

            // Called only after stop returns without throwing.
            callback.onDone();
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
