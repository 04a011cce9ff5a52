package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.platform.system.screen.Animator;
import com.elvovex.lib.boot.platform.system.screen.AnimatorMode;
import com.elvovex.lib.layout.Services;
import com.elvovex.lib.common.gui.skin.source.MenuSource;
import com.elvovex.lib.common.gui.widget.window.Menu;

class GameMenuBar extends Menu {
   
   final GameMenuPopup popup;
   
   GameMenuBar(GameMenuPopup popup, MenuSource source) {
      super(source);
      this.popup = popup;
   }
   
   @Override
   public void setEnabled(boolean enabled) {
      // The base state is set before the animator is switched.
      super.setEnabled(enabled);
      
      Animator animator = Services.getInput();
      // Without an input service, only the base state changes.
      if (animator != null) {
         // Enabling the menu disables the animator, and disabling the menu starts it again.
         if (enabled) {
            animator.setMode(AnimatorMode.DISABLE);
         }
         else {
            animator.start();
         }
      }
   }
   
}
