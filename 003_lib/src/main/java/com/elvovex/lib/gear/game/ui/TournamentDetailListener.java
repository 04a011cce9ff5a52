/*
 * Relays room enter, enter-with-party and leave events from the view to whatever RoomListener the
 * holder has at that moment. It reads the field on each event, so a listener set later still
 * receives them and a null one drops them without notice.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;

class TournamentDetailListener
  implements RoomEventListener
{

  
  final TournamentDetailHolder holder;
  

  TournamentDetailListener(TournamentDetailHolder holder)
  {
    this.holder = holder;
  }
  

  @Override
  public void onEnter(Profile play)
  {
    if (holder.listener != null) {
      holder.listener.onEnter(play);
    }
  }

  @Override
  public void onEnterWith(Profile play, GameInfo party)
  {
    if (holder.listener != null) {
      holder.listener.onEnterWith(play, party);
    }
  }
  
  @Override
  public void onLeave(Profile play)
  {
    if (holder.listener != null) {
      holder.listener.onLeave(play);
    }
  }
  
  
}
