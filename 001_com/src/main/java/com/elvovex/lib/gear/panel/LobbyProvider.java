/*
 * Factory for the LobbyScreen key: create returns a new LobbyView built from the given environment
 * alone, and the key that made this provider is only stored.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class LobbyProvider extends LobbyProviderBase {

   final LobbyScreenFactory factory;
   
   LobbyProvider(LobbyScreenFactory factory) {
      this.factory = factory;
   }
   
   public LobbyScreen createScreen(ViewCache environment) {
      return new LobbyView(environment);
   }
   
   @Override
   public ViewHandle create(ViewCache environment) {
      return this.createScreen(environment);
   }

}
