package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.gear.post.panel.PageView;

/** The ServerVersionPanel is a panel that will validate the server
 *  version and display a message if the version is too old.
 * 
 */
public class ServerVersionPanel extends DelegatingView {
  
  public ServerVersionPanel(RichText info) {
    // Creates the page view from the global environment's factory.
    this((PageView)DelegatingView.ENVIRONMENT.create(PageView.FACTORY), info);
  }

  public ServerVersionPanel(PageView view, RichText serverInfo) {
    super(view);
    // Binding starts the version fetch immediately.
    view.getManager(serverInfo);
  }

  public PageView getView() {
    return (PageView)super.getPanelView();
  }

  @Override
  public Painter getContext() {
    return getView();
  }
  
  public static ServerVersionPanel forContext(Session peer) {
    // Checks the version of the server the session's client is connected to.
    return create(peer.getClient().getServerInfo());    
  }
  
  public static ServerVersionPanel create(RichText serverInfo) {
    return new ServerVersionPanel(serverInfo);
  }
  
}
