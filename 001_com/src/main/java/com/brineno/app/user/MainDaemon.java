package com.brineno.app.user;

import com.brineno.app.main.BrineNoLauncher;
import com.elvovex.lib.boot.plaf.impl.daemon.DaemonService;

/**
 * The runable daemon launcher class for "Age of Conquest". 
 */
public final class MainDaemon  {

	private MainDaemon() {
		// utility class
	}

    public static void main(String[] args) {
        // Dispatch receives the raw command-line arguments and decides the daemon action itself.
        DaemonService.dispatch(args, new BrineNoLauncher());
    }
    
}
