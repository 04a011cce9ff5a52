/*
 * Wraps a GameFrameScreen painter as a view provider and routes the screen's events back into
 * overridable hook methods. The constructor installs a GameFrameListener, which forwards show,
 * hide, close, gesture and paint calls to the on-methods here, and a GameFrameActionListener,
 * which runs whatever FrameAction setListener stored at the moment the action fires. The title,
 * content, frame and refresh methods pass straight through to the screen.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.gui.container.Component;

public class GameFrame extends ViewProvider {

   public GameFrame() {
      // Without an explicit screen, the default delegating view resolves one through the
      // GameFrameScreen factory key, and the cast expects that key to yield a GameFrameScreen.
      this((GameFrameScreen) DelegatingView.DEFAULT.resolve(GameFrameScreen.FACTORY));
   }
   
   public GameFrame(GameFrameScreen screen) {
      super(screen);
      screen.setCallbacks(new GameFrameListener(this));
      screen.setListener(new GameFrameActionListener(this));
   }
   
   public GameFrameScreen getGame() {
      return (GameFrameScreen) super.getPainter();
   }
   
   public FrameAction getListener() {
      return this.listener;
   }

   public GameFrame setListener(FrameAction action) {
      this.listener = action;
      return this;
   }
   
   public void onShow() {
      // to be implemented by sub-class
   }
   
   public void onHide() {
      // to be implemented by sub-class
   }
   
   public void onClose() {
      // to be implemented by sub-class
   }

   public void onEvent(Gesture event) {
      // to be implemented by sub-class
   }

   public void onPaint(Renderer graphics) {
      // to be implemented by sub-class
   }
   
   public void setTitle(CharSequence title) {
      this.getGame().setTitle(title);
   }
   
   public void setContent(Component content) {
      this.getGame().setContent(content);
   }
   
   public void setFrame(ViewProvider dialog) {
      this.getGame().setFrame(dialog);
   }
   
   public void refresh() {
      this.getGame().refresh();
   }
   
   @Override
   public Painter getPainter() {
      return this.getGame();
   }
   
   // fields
   
   FrameAction listener;
   
}
