/*
 * Runs DaemonManager.stop with the owner's names and encoded configuration on its own thread. It
 * reports the outcome through the callback: succeed after a normal return, fail with any thrown
 * exception.
 */
package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.boot.render.task.VoidCallback;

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

            callback.succeed();
        } catch (Exception e) {
            callback.fail(e);
        }
    }
}
