/*
 * Ties every frame screen factory to the GameFrameScreen.FACTORY key; getKey is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class GameFrameScreenProviderBase implements ViewFactory {
   
   @Override
   public final ViewKey getKey() {
      return GameFrameScreen.FACTORY;
   }
   
}
