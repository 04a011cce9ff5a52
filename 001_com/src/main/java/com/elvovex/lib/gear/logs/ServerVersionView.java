package com.elvovex.lib.gear.logs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.gui.mvc.Defaults;
import com.elvovex.lib.core.gui.widget.Component;
import com.elvovex.lib.core.gui.widget.container.CenterPanel;
import com.elvovex.lib.gear.network.server.model.ServerInfo;

/** The default implementation for the version verification
 *  server control.
 * 
 */
public class ServerVersionView extends PageView {
  
  CenterPanel content = Components.createCenter();
  
  public ServerVersionView() {
    super(Defaults.ENVIRONMENT);
  }

  @Override
  public Component getComponent() {
    return content;
  }

  @Override
  public void bind(ServerInfo serverInfo) {
    // The content stays empty unless the fetched version turns out to be invalid.
    serverInfo.fetch(new ServerVersionCallback(this));
  }
  
}
