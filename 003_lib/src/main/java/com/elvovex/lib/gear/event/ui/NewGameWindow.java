/*
 * Window that resolves the pool setup page through DelegatingView.DEFAULT, passes it the session
 * and draws it. Each show call builds a fresh window and hands it to the current UiFactory.
 * getPainter and getPage both return the page.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class NewGameWindow extends ViewProvider {

  public NewGameWindow(Session game) {
    this((PoolSetupPageBase)DelegatingView.DEFAULT.resolve(PoolSetupPageBase.factory), game);
  }
  
  public NewGameWindow(PoolSetupPageBase page, Session game) {
    super(page);
    getPage().resolve(game);
  }
  
  public PoolSetupPageBase getPage() {
    return (PoolSetupPageBase)super.getPainter();
  }
  
  @Override
  public Painter getPainter() {
    return getPage();
  }
  
  
  public static void show(Session game) {
    NewGameWindow window = new NewGameWindow(game);
    UiFactory.getCurrent().draw(window);
  }
  
}
