/*
 * Opens a vote menu when its action button fires. The menu holds one item per star rating,
 * labelled with one or more star glyphs, and its StarMenuItemListener records the chosen item
 * through the widget.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.ui.buttons.MenuPanel;

class VoteMenuListener implements ActionListener {

  final ActionButton menu;
  final VoteWidget widget;
  
  VoteMenuListener(VoteWidget widget, ActionButton menu) {
    this.widget = widget;
    this.menu = menu;
  }

  @Override
  public void onAction(String command) {
    // create the menu items
    MenuPanel menu = new MenuPanel(StarRating.getAll().length+1);
    for (int i = 0; i < StarRating.getAll().length; i++) {
      // Item i reads i+1 stars, so the third item shows three star glyphs, each followed by a
      // space.
      menu.addItem(StringUtil2.repeatString("\u2605 ", i+1));
    }
    
    // record the vote when an item is selected
    menu.setMenuListener(new StarMenuItemListener(this));
    this.menu.draw(menu);
  }
  
}
