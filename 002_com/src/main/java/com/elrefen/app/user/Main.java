/*
 * Starts the desktop JVM application by handing an AppLocator, this class, the command-line
 * arguments and a DesktopSetup to GdxLauncher.
 */
package com.elrefen.app.user;

import com.elrefen.app.launch.AppLocator;
import com.elvovex.lib.boot.plaf.impl.gdx.DesktopSetup;
import com.elvovex.lib.boot.plaf.impl.gdx.GdxLauncher;

/**
 * The main launcher/main module for JVM targets.
 *
 */
public final class Main {

  private Main() {

  }

  public static void main(final String[] args) {
    GdxLauncher.launch(new AppLocator(), Main.class, args, new DesktopSetup(), true);
  }

}
