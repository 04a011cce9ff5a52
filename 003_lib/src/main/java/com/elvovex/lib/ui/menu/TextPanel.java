/*
 * Menu view that holds one ToggleButton. onLayoutChanged or setContent stores it and passes it to
 * the base class as parent. Painting delegates to PanelBase.paintPanel with this view's border,
 * and getStage returns a new TextPanelPeer on each call.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.ui.buttons.ToggleButton;
import com.elvovex.lib.ui.layout2.ScreenBar;
import com.elvovex.lib.ui.layout2.StageListener;

/**
 * A menu view that wraps a single toggle content.
 */
public class TextPanel extends BaseMenuView implements ScreenBar {

  public static final ComponentKey TYPE = new ComponentKey();
  
  ToggleButton content;
  
  public TextPanel(TextPanelLayout layout) {
    super(layout);
  }
  
  public void setContent(ToggleButton content) {
    super.setParent(content);
    this.content = content;
  }

  @Override
  public StageListener getStage() {
    return new TextPanelPeer(this);
  }

  @Override
  public void onItemAction(Renderer renderer) {
    // draw
    PanelBase.paintPanel(renderer, content, this.border);
  }

  @Override
  public void onLayoutChanged(Widget widget) {
    // Casts to ToggleButton; any other widget throws ClassCastException.
    setContent((ToggleButton) widget);
  }
 
}
