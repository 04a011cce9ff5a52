/*
 * Option menu of the game menu popup that, on every focus change, also notifies the keyboard
 * service about the primary updatable.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.ui.layout2.ScreenPanel;
import com.elvovex.lib.ui.buttons.OptionMenu;

class GameMenuBar extends OptionMenu {
   
   final GameMenuPopup popup;
   
   GameMenuBar(GameMenuPopup popup, ScreenPanel source) {
      super(source);
      this.popup = popup;
   }
   
   @Override
   protected void setFocused(boolean enabled) {
      super.setFocused(enabled);
      
      // When no keyboard service is available only the menu's own focus changes; gaining focus
      // reports a key release and losing it a key typed.
      KeyboardApi animator = Services.getCache();
      if (animator != null) {
         if (enabled) {
            animator.onKeyReleased(ViewFactory.getInstance().getPrimaryUpdatable());
         }
         else {
            animator.onKeyTyped(ViewFactory.getInstance().getPrimaryUpdatable());
         }
      }
   }
   
}
