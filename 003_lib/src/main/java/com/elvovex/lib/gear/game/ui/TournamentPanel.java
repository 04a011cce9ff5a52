/*
 * Container view that shows the round table, the enrollment table, both or neither for one game
 * manager. It chooses each by the holders' visibility checks and wires each holder to a panel
 * resolved from this host by its type key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.game.GameManager;

public class TournamentPanel
  extends TournamentPanelBase
{

  private WeightedLinearLayout layout;
  
  private GameManager manager;

  
  public TournamentPanel()
  {
    this(Environment.DEFAULT);
  }
  
  public TournamentPanel(ViewCache cache)
  {
    super(cache);
    
    layout = UiFactory.newVerticalStripSized(4);
  }

  @Override
  public Component getView()
  {
    return layout;
  }

  @Override
  public void resolve(GameManager manager)
  {
    // Reference comparison: passing the same manager again keeps the current children, even if its
    // stats changed.
    if (manager != this.manager) {
      this.manager = manager;
      
      layout.removeAllChildren();
      if (manager != null) {
        if (RoundPanelHolder.isRoundVisible(manager)) {
          layout.addChild(new RoundPanelHolder((RoundPanelBase)resolve(RoundPanelBase.TYPE), manager));
        }
        if (EnrollmentPanelHolder.isEnrollmentVisible(manager)) {
          layout.addChild(new EnrollmentPanelHolder((EnrollmentPanelBase)resolve(EnrollmentPanelBase.TYPE), manager));
        }
      }
    }
  }
  
}
