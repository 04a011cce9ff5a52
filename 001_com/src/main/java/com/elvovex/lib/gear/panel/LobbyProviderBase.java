/*
 * Ties every lobby screen factory to LobbyScreen.FACTORY through a final getKey.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class LobbyProviderBase implements ViewFactory {
   
   @Override
   public final ViewKey getKey() {
      return LobbyScreen.FACTORY;
   }
   
}
