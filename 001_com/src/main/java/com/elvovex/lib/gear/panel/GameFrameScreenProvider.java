/*
 * Factory registered under GameFrameScreen.FACTORY through its base class; create builds a new
 * GameFrameImpl for the given environment, and the key that made this provider is only stored.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GameFrameScreenProvider extends GameFrameScreenProviderBase {

   final GameFrameScreenFactory factory;
   
   GameFrameScreenProvider(GameFrameScreenFactory factory) {
      this.factory = factory;
   }
   
   public GameFrameScreen createScreen(ViewCache environment) {
      return new GameFrameImpl(environment);
   }
   
   @Override
   public ViewHandle create(ViewCache environment) {
      return this.createScreen(environment);
   }

}
