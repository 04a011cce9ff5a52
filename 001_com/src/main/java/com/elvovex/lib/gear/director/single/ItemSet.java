/*
 * Builds a set of Seat entries keyed by each seat's user id, paired with a GearServer. The
 * count-based create turns a player count into seats and delegates to the varargs create. That
 * method fills an IntMap with the seats and stores the gear. Lookups then read seats back by key.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.base.data.collect.IntMap;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.game.ai.Seat;

public final class ItemSet {

  public static final ObjectSerializer EMPTY = new WorldSerializer();

  GearServer gear;
  IntMap items;

  ItemSet() {
    super();
  }
  
  public static ItemSet create(GearServer gear, int playerCount) {
    // Zero players passes a null array, which leaves the map empty with an initial capacity of 4.
    if (playerCount == 0) {
      return create(gear, (Seat[])null);
    } else if (playerCount == 1) {
      return create(gear, Seat.createDefault());
    } else {
      // A negative count fails here with NegativeArraySizeException. For three players, the loop
      // builds seats from Player.playerAt(0..2), with indices 0, 1 and 2.
      Seat[] playerList = new Seat[playerCount];
      for (int i = 0; i < playerList.length; i++) {
        playerList[i] = Seat.create(com.elvovex.lib.gear.game.ai.Player.playerAt(i), i);
      }
      return create(gear, playerList);
    }
  }

  public static ItemSet create(GearServer gear, Seat... players) {
    ItemSet options = new ItemSet();

    // add players
    options.items = new IntMap(players != null ? players.length : 4);
    if (players != null) {
      for (int n = 0; n < players.length; n++) {
        // Entries are keyed by getUserId, not by array position.
        options.items.put(players[n].getUserId(), players[n]);
      }
    }

    // set options
    options.setGear(gear);
    return options;
  }

  public GearServer getGear() {
    return gear;
  }

  public void setGear(GearServer gear) {
    this.gear = gear;
  }

  public Seat first() {
    // getItem looks up by map key, so this returns the seat stored under user id key 0, not the
    // first seat added.
    return getItem(0);
  }

  public Seat getItem(int index) {
    return (Seat)items.get(index);
  }

}
