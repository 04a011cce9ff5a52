/*
 * Thread that runs DaemonService.runService with the given timer and args[1], the encoded
 * attribute string.
 */
package com.elvovex.lib.boot.plaf.impl.daemon;

import com.elvovex.lib.boot.control.Timer;

final class DaemonThread extends Thread {

    final Timer config;
    final String[] args;

    DaemonThread(final Timer config, final String[] args) {
        super();
        this.config = config;
        this.args = args;
    }

    @Override
    public void run() {
        DaemonService.runService(config, args[1]);
    }

}
