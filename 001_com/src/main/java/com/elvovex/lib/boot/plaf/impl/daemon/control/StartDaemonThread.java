/*
 * Runs DaemonManager.start with the owner's names and encoded configuration off the caller's
 * thread. It then reports succeed, or fail with the exception the start threw.
 */
package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.boot.render.task.VoidCallback;

class StartDaemonThread extends Thread {

    final DaemonDescriptor owner;
    final VoidCallback callback;

    StartDaemonThread(DaemonDescriptor owner, VoidCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // start daemon
            DaemonManager.getInstance().start(
                    owner.serviceName,
                    owner.daemonId,
                    owner.displayName,
                    owner.className,
                    owner.executablePath
            );

            // Reached only when start returned without throwing.
            callback.succeed();

        } catch (Exception e) {
            callback.fail(e);
        }
    }
}
