/*
 * Default version-check view: bind starts a fetch on the server info, and the content cell stays
 * empty unless ServerVersionCallback finds the version outdated.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;

/** The default implementation for the version verification
 *  server control.
 * 
 */
public class ServerVersionView extends PageView {
  
  /**
   * Empty cell shown as the view; ServerVersionCallback sets its child.
   */
  AlignedPanel content = UiFactory.newLayoutCell();
  
  public ServerVersionView() {
    super(Environment.DEFAULT);
  }

  @Override
  public Component getView() {
    return content;
  }

  @Override
  public void bind(ServerInfo serverInfo) {
    serverInfo.fetch(new ServerVersionCallback(this));
  }
  
}
