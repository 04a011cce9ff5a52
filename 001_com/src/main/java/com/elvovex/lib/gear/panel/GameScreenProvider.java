/*
 * Factory for the GameScreen key: create returns a new ColorTextPanel for the given environment,
 * while the key that built this provider is only kept in a field.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GameScreenProvider extends GameScreenProviderBase {

   final GameScreenFactory factory;
   
   GameScreenProvider(GameScreenFactory factory) {
      this.factory = factory;
   }
   
   public GameScreen createScreen(ViewCache environment) {
      return new ColorTextPanel(environment);
   }
   
   @Override
   public ViewHandle create(ViewCache environment) {
      return this.createScreen(environment);
   }

}
