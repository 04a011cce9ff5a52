/*
 * Wraps a game info panel and exposes its record through getGame and setGame. The constructor
 * registers a GameSetupCallback, so changes reach the GameSaveListener given to setListener, and
 * then shows the given record. The default record is null, which clears the fields.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class GameSetupPanel extends DelegatingView {

  GameSaveListener listener;
  
  public GameSetupPanel() {
    this((GameInfoPanelBase)DelegatingView.DEFAULT.resolve(GameInfoPanelBase.factory));
  }
  
  public GameSetupPanel(GameInfoPanelBase stats) {
    this(stats, null);
  }
  
  public GameSetupPanel(GameInfoPanelBase stats, Record game) {
    super(stats);
    stats.setListener(new GameSetupCallback(GameSetupPanel.this));
    setGame(game);
  }
  
  public GameInfoPanelBase getInfo() {
    return (GameInfoPanelBase)super.getContext();
  }
  
  /**
   * Returns this, so the listener can be set in the same expression that builds the panel.
   */
  public GameSetupPanel setListener(GameSaveListener listener) {
    this.listener = listener;
    return this;
  }
  
  public Record getGame() throws FullException {
    return getInfo().getGame();
  }
  
  public void setGame(Record game) {
    getInfo().setGame(game);
  }

  @Override
  public ViewHost getContext() {
    return getInfo();
  }

}
