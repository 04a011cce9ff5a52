/*
 * Paints a titled button whose label is a 300-by-200 grid holding an events panel view for the
 * session set by resolve. Each paint builds a new view and a new button, so resolve has to run
 * before painting for the session to reach the events panel.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class PoolSetupPage extends PoolSetupPageBase {

  private Button dialog;
  private Session game;
  
  public PoolSetupPage() {
    this(Environment.DEFAULT);
  }
  
  public PoolSetupPage(ViewCache cache) {
    super(cache);
  }

  @Override
  public void paint(Widget parent, int x, int y) {
    EventsPanelView view = new EventsPanelView((EventsPanelBase)resolve(EventsPanelBase.factory), game);
    dialog = new Button(getContext().getLayoutMetrics());
    dialog.setTitle(Messages.translate("PoolSetup[i18n]: Pool Setup"));
    dialog.setLabel(UiFactory.newGrid(view, 300, 200));
    parent.draw(dialog);
  }

  @Override
  public void resolve(Session game) {
    this.game = game;  
  }

}
