package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.ware.download.DownloadState;
import com.elvovex.lib.boot.platform.system.screen.AnimatorMode;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.app.ui.dropdown.TextValue;

class GameMenuBar extends TextValue {
   
   final GameMenuPopup popup;
   
   GameMenuBar(GameMenuPopup popup, Ticker source) {
      super(source);
      this.popup = popup;
   }
   
   @Override
   public void update(boolean enabled) {
      // The base state is set before the animator is switched.
      super.setEnabled(enabled);
      
      DownloadState animator = Services.getCache();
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
