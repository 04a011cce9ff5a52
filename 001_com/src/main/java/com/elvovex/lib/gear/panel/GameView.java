/*
 * Delegating view around an EditorPanelBase that reports the panel's action, together with the
 * attached gear handle, to an EventHandler. The constructor registers a MenuListener as the panel
 * callback and maps the interactive and auto-start flags onto the panel's enabled and selected
 * states. attach stores the gear and passes it, with its image, to the panel; before that getGear
 * returns null.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.game.director.GearHandle;

public class GameView extends DelegatingView {
   
   public GameView() {
      // Resolves the default panel through the EditorPanelBase factory key; both flags then
      // default to false.
      this((EditorPanelBase) DEFAULT.resolve(EditorPanelBase.FACTORY));
   }
   
   public GameView(EditorPanelBase game) {
      this(game, false);
   }
   
   public GameView(EditorPanelBase game, boolean interactive) {
      this(game, interactive, false);
   }
   
   public GameView(EditorPanelBase game, boolean interactive, boolean autoStart) {
      super(game);
      game.setCallback(new MenuListener(this));
      setInteractive(interactive);
      setAutoStart(autoStart);
   }
   
   public EditorPanelBase getGame() {
      return (EditorPanelBase) super.getContext();
   }

   public GameView setListener(EventHandler action) {
      this.listener = action;
      return this;
   }
   
   public final GearHandle getGear() {
      return this.screen;
   }
   
   protected final void attach(GearHandle screen, Surface image) {
      this.screen = screen;
      this.getGame().setContent(screen, image);
   }
   
   public void setInteractive(boolean value) {
      this.getGame().setEnabled(value);
   }
   
   public void setAutoStart(boolean value) {
      this.getGame().setSelected(value);
   }

   @Override
   public ViewHost getContext() {
      return this.getGame();
   }

   // fields
   
   private GearHandle screen;
   EventHandler listener;
   
}
