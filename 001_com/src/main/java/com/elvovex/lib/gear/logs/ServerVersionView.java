package com.elvovex.lib.gear.logs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.core.gui.widget.Component;
import com.elvovex.lib.core.gui.widget.container.CenterPanel;
import com.elvovex.lib.gear.network.server.model.ServerInfo;
import com.elvovex.lib.gear.post.panel.PageView;

/** The default implementation for the version verification
 *  server control.
 * 
 */
public class ServerVersionView extends PageView {
  
  CenterPanel content = UiFactory.newLayoutCell();
  
  public ServerVersionView() {
    super(Environment.ENVIRONMENT);
  }

  @Override
  public Component getComponent() {
    return content;
  }

  @Override
  public void setListener(ServerInfo serverInfo) {
    // The content stays empty unless the fetched version turns out to be invalid.
    serverInfo.fetch(new ServerVersionCallback(this));
  }
  
}
