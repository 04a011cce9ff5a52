/*
 * Delegating view over a LobbyScreen that reports button events, with the attached gear handle, to
 * a ResultHandler. The constructor registers a ResultListener on the screen; attach stores the
 * gear and hands it with its image to the screen, and until then getGear returns null.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.game.director.GearHandleBase;

public class ResultView extends DelegatingView {
   
   public ResultView() {
      // Resolves the default lobby screen through its factory key.
      this((LobbyScreen) DEFAULT.resolve(LobbyScreen.FACTORY));
   }
   
   public ResultView(LobbyScreen game) {
      super(game);
      game.setListener(new ResultListener(this));
   }
   
   public LobbyScreen getGame() {
      return (LobbyScreen) super.getContext();
   }

   public ResultView setListener(ResultHandler action) {
      this.listener = action;
      return this;
   }
   
   public final GearHandleBase getGear() {
      return this.screen;
   }
   
   protected final void attach(GearHandleBase screen, Surface image) {
      this.screen = screen;
      this.getGame().setContent(screen, image);
   }
   
   @Override
   public ViewHost getContext() {
      return this.getGame();
   }
   
   // fields
   
   private GearHandleBase screen;
   ResultHandler listener;
   
}
