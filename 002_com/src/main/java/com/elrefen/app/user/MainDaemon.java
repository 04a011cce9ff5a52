package com.elrefen.app.user;

import com.elrefen.app.launch.DaemonApp;
import com.elvovex.lib.boot.plaf.impl.daemon.DaemonLauncher;

/**
 * The main daemon launcher/main module for JVM targets.
 *
 */
public final class MainDaemon {

  private MainDaemon() {

  }

  public static void main(final String[] args) {
    // The daemon launcher interprets the command line and drives the given daemon application.
    DaemonLauncher.handleArgs(args, new DaemonApp());
  }

}
