/*
 * Handles the version check that ServerVersionView starts for a server. A valid or null result is
 * only logged. An outdated version puts a warning, naming the lowest accepted version, into the
 * view's content cell. Load failures are logged as warnings and change nothing on screen.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.app.VersionValidity;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.h.c.markup.StringMarkup;
import com.elvovex.lib.text.Messages;

class ServerVersionCallback extends ThreadSafeCallback {
  
  final ServerVersionView owner;
  
  ServerVersionCallback(ServerVersionView owner) {
    this.owner = owner;
  }

  public void checkVersion(VersionValidity versionValidity) {
    // A null result is logged as an error rather than treated as outdated, so no warning appears
    // on screen.
    if (versionValidity == null) {
      // not possible for some reason...
      Log.error("Error loading server version: 'null'");
    } else if (versionValidity.isCurrentVersionValid()) {
      // good to go...
      Log.info("Server Version: we have an at least matching version!");
    } else {
      // bad version
      int color = -40960;
      int padding = 5; 
      HighlightedPanel nlv = new HighlightedPanel(this, StringMarkup.styledColored(
          Messages.translateFormat("VersionOldUpgradeToX[i18n]: You are running an outdated version. Please upgrade to {0} or higher.",
              versionValidity.toVersionPattern()), color));
      // Replaces whatever the content cell held with the warning, wrapped by newSplitWith with 10.
      owner.content.setChild(UiFactory.newSplitWith(nlv, 10));
    }
  }

  @Override
  public void onFail(Exception e) {
    // could not load the version
    Log.warn("Error loading server version.", e);
  }

  @Override
  public void onSucceed(Object result) {
    checkVersion((VersionValidity)result);
  }
  
}
