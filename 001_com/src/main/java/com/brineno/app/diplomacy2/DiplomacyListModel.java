package com.brineno.app.diplomacy2;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.director.single.LegacyGameSession;
import com.elvovex.lib.gear.game.menu.SeatPanel;

public final class DiplomacyListModel extends SeatPanel {

  public DiplomacyListModel(ListModelHost host) {
    super(host);
  }

  /**
   * Narrows the inherited session to GameSession; the cast fails if the seat holds another session
   * type.
   */
  protected GameSession isSeated() {
    return (GameSession)super.getStyle();
  }
  
  @Override
  protected boolean isLocked() {
    // The list is locked whenever the world's settings report a companion.
    return ((World)isSeated().getWorld()).getSettings().hasCompanion();
  }

  /**
   * Maps a visible-row index to the index-th player passing isTakeable(world) and isActive(),
   * skipping the rest; e.g. if only players 1 and 4 pass, index 1 returns player 4.
   */
  protected Player getItem2(int index) {
    World world = (World)isSeated().getWorld();
    for (int j=0; j<world.count(); j++) {
      Player player = world.getPlayerAt(j);

      if (player.isTakeable(world) && player.isActive()) {
        if (index == 0) {
          return player;
        }
        index--;
      }
    }

    // Reached when index is negative or not below getItemCount().
    throw new RuntimeBootException("Illegal index encountered: " + index);
  }
  
  @Override
  protected int getItemCount() {
    World world = (World)isSeated().getWorld();

    int count = 0;
    for (int i=0; i<world.count(); i++) {
      Player player = world.getPlayerAt(i);

      if (player.isTakeable(world) && player.isActive()) {
        count++;
      }
    }
    return count;
  }

  protected UserId getItemTitle(Player player) {
    // The title is the account of the world's player with the listed player's key; null when the
    // world holds no player with that key.
    Player nationOwner = ((World)isSeated().getWorld()).getPlayerByKey(player.getKey());
    return nationOwner != null ? nationOwner.getConfig() : null;
  }

  protected Surface getItemLabel(Player player) {
    // Icon comes from the resource entry for the player's nation.
    return isSeated().getSettings().nationLook(player.getNation()).getPrimary();
  }
  
  @Override
  protected Surface getIcon(Object item) {
    return getItemLabel((Player)item);
  }
  
  @Override
  protected UserId getSeatOf(Object item) {
    return getItemTitle((Player)item);
  }
  
  @Override
  protected Object getItem(int index) {
    return getItem2(index);
  }

  @Override
  protected LegacyGameSession getStyle() {
    return isSeated();
  }

}
