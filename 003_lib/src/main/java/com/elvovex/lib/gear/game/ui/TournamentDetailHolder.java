/*
 * Wraps a RoomView for a tournament's detail screen. The constructor installs a
 * TournamentDetailListener that forwards room events to an optional RoomListener. update records
 * the tournament, preselects the game whose play equals the tournament's owner, then passes
 * everything to the view's enter.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

public
  class TournamentDetailHolder
  extends DelegatingView
{

  
  private Profile tournament;
  private GameInfo selected;

  
  /**
   * Read by TournamentDetailListener on each event; while it is null, events are dropped.
   */
  RoomListener listener;

  
  public TournamentDetailHolder()
  {
    // Resolves the room view registered under RoomView.KIND from DelegatingView.DEFAULT.
    this((RoomView)DelegatingView.DEFAULT.resolve(RoomView.KIND));
  }

  public TournamentDetailHolder(RoomView panel)
  {
    super(panel);
    
    panel.setListener(new TournamentDetailListener(this));
  }

  
  public RoomView getPanel()
  {
    return (RoomView)super.getContext();
  }

  public TournamentDetailHolder setListener(RoomListener listener)
  {
    this.listener = listener;
    return this;
  }
  
  
  public Profile getTournament()
  {
    return tournament;
  }
  
  
  public GameInfo getSelectedEntry()
  {
    return selected;
  }
  

  

  
  
  public void update(Session session, GameSession game, Profile tournament, PlayState state, KeyedList games, KeyedList players, boolean ready, boolean joined, boolean playing)
  {
    // store tournament
    this.tournament = tournament;
    // Cleared first so an earlier selection never survives an update that finds no match.
    this.selected = null;
    
    // preselect play 
    if (games != null) {
      for (long index = 0; index < games.size(); index++) {
        // Only the first match is kept; with a non-empty games list, tournament must not be null
        // because its owner is read.
        if (((GameInfo)games.get(index)).getPlay().equals(this.tournament.getOwner())) {
          this.selected = (GameInfo)games.get(index);
          break;
        }
      }
    }
 
    // update the panel
    getPanel().enter(session, game, tournament, state, games, players, ready, joined, playing);
  }
  

  
  
  @Override
  public ViewHost getContext()
  {
    return getPanel();
  }

  
}
