/*
 * A callback with two overloads, one taking a player and one taking a province.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;

public interface EventListener {
  void handleEvent(Player player);
  void handleEvent(Province province);
}
