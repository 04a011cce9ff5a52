/*
 * A game menu built only from the given host, with no behaviour of its own.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.gear.game.menu.GameMenu;

public final class ListPanel extends GameMenu {

  public ListPanel(ListPanelHost host) {
    super(host);
  }

}
