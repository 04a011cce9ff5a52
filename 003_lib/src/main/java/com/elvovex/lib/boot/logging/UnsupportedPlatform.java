/*
 * Tells the user about something the platform cannot handle. showMessage passes the message to the
 * system's open when canOpen allows it, and otherwise shows a failure dialog that names the
 * current platform.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Utility class for dealing with unsupported platforms.
 */
public final class UnsupportedPlatform {
  
  public static void showMessage(String message) {
    if (BootController.systemInfo.canOpen()) {
      BootController.systemInfo.open(message);
    } else {
      showCannotOpen();
    }
  }
  
  public static void showCannotOpen() {
    Alerts.showDialog(
        MessageType.FAILURE,
        Messages.translate("CannotOpen[i18n]: Cannot Open"),
        Messages.translateFormat("CannotOpenOnXPlatformETC[i18n]: This cannot be opened on {0}. Please try on desktop instead.", BootController.systemInfo.getPlatform().toString()));
  }
  
}
