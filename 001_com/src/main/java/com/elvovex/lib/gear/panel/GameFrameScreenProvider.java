package com.elvovex.lib.gear.panel;

import com.elvovex.lib.common.gui.model.Environment;
import com.elvovex.lib.common.gui.model.Node;

class GameFrameScreenProvider extends GameFrameScreenProviderBase {

   final GameFrameScreenFactory factory;
   
   GameFrameScreenProvider(GameFrameScreenFactory factory) {
      this.factory = factory;
   }
   
   public GameFrameScreen createScreen(Environment environment) {
      // The concrete surface is always GameFrameImpl built on the environment's default source.
      return new GameFrameImpl(environment);
   }
   
   @Override
   public Node createNode(Environment environment) {
      return this.createScreen(environment);
   }

}
