/*
 * Default GameFrameScreen: it owns one GameFrameGui button and maps each screen setter onto it.
 * Paint draws that button through the widget visitor, setListener wraps the FrameCallback in a
 * GameFrameCommand for the button, and the callbacks stored here are read by the button when it is
 * shown, hidden, closed, clicked or rendered. The constructors fall back to the default
 * environment and to no SourceHolder.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.menu.MenuController;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.ui.actor.SourceHolder;

public class GameFrameImpl extends GameFrameScreen {
   
   public GameFrameImpl() {
      this(Environment.DEFAULT);
   }
   
   public GameFrameImpl(SourceHolder content) {
      this(Environment.DEFAULT, content);
   }
   
   public GameFrameImpl(ViewCache environment) {
      // Passing null here makes the button take the environment's layout metrics as its source.
      this(environment, null);
   }
   
   public GameFrameImpl(ViewCache environment, SourceHolder content) {
      super(environment);
      // A SourceHolder's window style overrides the environment's skin source; without one the
      // default source is used.
      panel = new GameFrameGui(this, content != null ? new MenuController(content.getSource()) : getContext().getLayoutMetrics());
   }
   
   @Override
   public void paint(Widget visitor, int width, int height) {
      // The panel is drawn by the widget; the coordinates are not needed for it.
      visitor.draw(this.panel);
   }
      
   @Override
   public void setCallbacks(GameFrameCallbacks callbacks) {
      this.callbacks = callbacks;
   }

   @Override
   public void setListener(FrameCallback listener) {
      this.panel.setListener(new GameFrameCommand(this, listener));
   }

   @Override
   public void setTitle(CharSequence title) {
      this.panel.setTitle(title);
   }
   
   @Override
   public void setContent(Component content) {
      this.panel.setLabel(content);
   }
   
   @Override
   public void setFrame(ViewProvider dialog) {
      this.panel.draw(dialog);
   }
   
   @Override
   public void refresh() {
      this.panel.refresh();
   }
   
   /**
    * Read directly by GameFrameGui; stays null until setCallbacks is called.
    */
   GameFrameCallbacks callbacks;
   private GameFrameGui panel;

}
