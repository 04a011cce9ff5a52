/*
 * View key for frame screens; each createFactory call returns a new GameFrameScreenProvider bound
 * to this key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class GameFrameScreenFactory extends ViewKey {
   
   public GameFrameScreenProviderBase createProvider() {
      return new GameFrameScreenProvider(this);
   }
   
   @Override
   public ViewFactory createFactory() {
      return this.createProvider();
   }
   
}
