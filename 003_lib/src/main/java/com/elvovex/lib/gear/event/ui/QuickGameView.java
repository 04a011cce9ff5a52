/*
 * Delegating view over a QuickGameModel. The constructor installs a ViewListener, so selections
 * from the model reach the GameSelectionListener set here. refresh passes a new filter to the
 * model, which clears and rebuilds its rows. getModel reads the base class's context, which is the
 * model given to super, and getContext returns that same model.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

/** A view for a quick game. */
public class QuickGameView extends DelegatingView {
  
  /**
   * Read by ViewListener at each event, so it can be set or replaced after construction; while it
   * is null, selections are dropped.
   */
  GameSelectionListener listener;

  public QuickGameView() {
    this((QuickGameModel)DelegatingView.DEFAULT.resolve(QuickGameModel.FACTORY));
  }

  public QuickGameView(QuickGameModel model) {
    super(model);
    model.setListener(new ViewListener(this));
  }
  
  public QuickGameModel getModel() {
  	return (QuickGameModel)super.getContext();
  }
  
  public QuickGameView setListener(GameSelectionListener listener) {
    this.listener = listener;
    return this;
  }
  
  public void refresh(Session game, Level name, GameFilterMode mode, int visibleCount) {
    getModel().setFilter(game, name, mode, visibleCount);
  }  

  @Override
  public ViewHost getContext() {
  	return getModel();
  }

}
