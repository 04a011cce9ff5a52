/*
 * Opens the tutorial selection as a window. The constructor resolves or takes a TutorialScreen,
 * wires a WindowBridge as its progress listener and builds it at once, so the handler can be set
 * afterwards with withHandler. A selection then reaches the handler through the bridge.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.cache.session.mission.MissionCatalog;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;

/**
 * Convenience class to allow for a quick popup of the tutorial selection screen.
 */
public class TutorialWindow extends ViewProvider {
  
  public static void open(StageSelectListener handler, Session session) {
    // The session's callback serves as the settings, and its handler is cast to the mission
    // catalog.
    open(handler, session.getCallback(), (MissionCatalog) session.getHandler());
  }

  public static void open(StageSelectListener handler, Settings player, MissionCatalog catalog) {
    TutorialWindow window = new TutorialWindow(player, catalog);
    window.withHandler(handler);    
    // The window is drawn only after the handler is set, so an early selection still reaches it.
    UiFactory.getCurrent().draw(window);
  }

  public TutorialWindow(Settings player, MissionCatalog catalog) {
    this((TutorialScreen)DelegatingView.DEFAULT.resolve(TutorialScreen.FACTORY), player, catalog);
  }

  public TutorialWindow(TutorialScreen screen, Settings player, MissionCatalog catalog) {
    super(screen);
    screen.setListener(new WindowBridge(this));
    screen.build(player, catalog);
  }

  public TutorialScreen getScreen() {
    return (TutorialScreen)super.getPainter();
  }

  public TutorialWindow withHandler(StageSelectListener handler) {
    this.handler = handler;
    return this;
  }

  @Override
  public Painter getPainter() {
    return getScreen();
  }

  StageSelectListener handler;

}
