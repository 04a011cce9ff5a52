package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.gear.network.manager.ManagerGroup;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/** The ServerVersionPanel is a panel that will validate the server
 *  version and display a message if the version is too old.
 * 
 */
public class ServerVersionPanel extends DelegatingView {
  
  public ServerVersionPanel(ServerInfo info) {
    // Creates the page view from the global environment's factory.
    this((PageView)DelegatingView.DEFAULT.resolve(PageView.FACTORY), info);
  }

  public ServerVersionPanel(PageView view, ServerInfo serverInfo) {
    super(view);
    // Binding starts the version fetch immediately.
    view.bind(serverInfo);
  }

  public PageView getView() {
    return (PageView)super.getContext();
  }

  @Override
  public ViewHost getContext() {
    return getView();
  }
  
  public static ServerVersionPanel forContext(Session peer) {
    // Checks the version of the server the session's client is connected to (the one of its user
    // service).
    return create(ManagerGroup.forService(peer.getManager(), UserManager.USER_NAME.getName()));    
  }
  
  public static ServerVersionPanel create(ServerInfo serverInfo) {
    return new ServerVersionPanel(serverInfo);
  }
  
}
