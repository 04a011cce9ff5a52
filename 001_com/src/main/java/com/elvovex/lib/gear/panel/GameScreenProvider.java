package com.elvovex.lib.gear.panel;

import com.elvovex.lib.common.gui.model.Environment;
import com.elvovex.lib.common.gui.model.Node;

class GameScreenProvider extends GameScreenProviderBase {

   final GameScreenFactory factory;
   
   GameScreenProvider(GameScreenFactory factory) {
      this.factory = factory;
   }
   
   public GameScreen createScreen(Environment environment) {
      // The concrete screen is always a ColorTextPanel.
      return new ColorTextPanel(environment);
   }
   
   @Override
   public Node createNode(Environment environment) {
      // Nodes are built through createScreen, so overriding that changes both paths.
      return this.createScreen(environment);
   }

}
