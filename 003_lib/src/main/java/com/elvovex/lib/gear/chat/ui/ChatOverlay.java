/*
 * Root column of the chat panel: before updating its children it scrolls the log to the end when
 * the panel has asked for it, then clears that request, and it draws only while the panel is
 * marked visible.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.VerticalBox;

class ChatOverlay extends VerticalBox {
  final ChatPanel2 panel;
  
  ChatOverlay(ChatPanel2 panel, int flags) {
    super(flags);
    this.panel = panel;
  }
  
  @Override
  public void update(Clock clock) {
    // Get at bottom of content view.
    if (panel.atBottom) {
      panel.scroller.scrollToEnd();
      panel.atBottom = false;
    }
    
    // Update child views.
    super.update(clock);
  }
  
  @Override
  public void render(Renderer canvas) {
    if (panel.visible) super.render(canvas);
  }
}
