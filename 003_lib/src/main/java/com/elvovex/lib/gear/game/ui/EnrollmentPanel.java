/*
 * Shows a tournament's enrollment list in a vertical strip. resolve clears the strip, adds a
 * TextBox and starts an asynchronous report through EnrollmentsLoadCallback. Its follow-up,
 * PlayerTableCallback, later clears the strip again and fills it with the ranked table or an error
 * text.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.game.GameManager;

import java.util.Comparator;

/**
 * This display panel shows the enrollments of a tournament.
 */
public
  class EnrollmentPanel
  extends EnrollmentPanelBase
{


  /**
   * Shared comparator that PlayerTableCallback uses to sort the loaded enrollments in place before
   * it builds rows.
   */
  static final Comparator RANKING = new RankingComparator();
  
  
  private GameManager tournament;

  /**
   * Package-visible so both callbacks can replace its children.
   */
  WeightedLinearLayout panel;
  
  
  public EnrollmentPanel()
  {
    this(Environment.DEFAULT);
  }
  
  public EnrollmentPanel(ViewCache cache)
  {
    super(cache);

    panel = UiFactory.newVerticalStripSized(6*11);
  }

  
  @Override
  public Component getView()
  {
    return panel;
  }


  @Override
  public void resolve(GameManager tournament)
  {
    this.tournament = tournament;
    
    // reset
    panel.removeAllChildren();
    
    // see if there is a tournament available
    if (tournament != null) {
      // load the enrollments
      panel.addWeighted(new TextBox(getContext().getSerializer()));
      tournament.reportStart(new EnrollmentsLoadCallback(this, tournament),0,Long.MAX_VALUE);
    }
  }

  
}
