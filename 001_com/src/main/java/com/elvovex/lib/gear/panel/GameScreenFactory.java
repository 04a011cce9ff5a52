/*
 * View key for game screens; each createFactory call returns a new GameScreenProvider bound to
 * this key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class GameScreenFactory extends ViewKey {
   
   public GameScreenProviderBase createProvider() {
      return new GameScreenProvider(this);
   }
   
   @Override
   public ViewFactory createFactory() {
      return this.createProvider();
   }
   
}
