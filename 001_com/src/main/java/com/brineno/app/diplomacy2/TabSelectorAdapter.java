/*
 * Turns a slide index into a tab call: 0 is nation, 1 messages, 2 world and 3 goals, matching the
 * order in which MainTabPanel adds its items. Any other index throws.
 */
package com.brineno.app.diplomacy2;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.game.menu.SlideListener;

class TabSelectorAdapter implements SlideListener {
  final TabSelector selector;
  
  TabSelectorAdapter(TabSelector selector) {
    this.selector = selector;
  }
  
  @Override
  public void onSlide(int index) {
    switch (index) {
    case 0:
      selector.showNationTab(); break;
    case 1:
      selector.showMessagesTab(); break;
    case 2:
      selector.showWorldTab(); break;
    case 3:
      selector.showGoalsTab(); break;
    default:
      throw new RuntimeBootException("Index not implemented: " + index);
    }
  }
  
}
