/*
 * Sizes, lays out and paints a TextPanel. Minimum sizes come only from the panel's limits.
 * notifyChanged centers the toggle's label inside the toggle. onItemAction draws the panel's
 * bounds surface around the label, widened by the inner padding. panel.content must be set before
 * notifyChanged or onItemAction runs.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.buttons.ItemView;
import com.elvovex.lib.ui.buttons.ToggleButton;
import com.elvovex.lib.ui.layout2.StageListener;

/**
 * The text panel implementation (peer).
 */
public class TextPanelPeer implements StageListener {

  final TextPanel panel;
  
  public TextPanelPeer(TextPanel panel) {
    this.panel = panel;
  }
  
  public void setSize(ItemView itemView) {
  }

  @Override
  public int getMinWidth() {
    // Takes the smaller of minimum and maximum, so a maximum below the minimum wins. The size
    // never depends on the content, and the cross-axis variants ignore their argument.
    return MathUtil.min(panel.minimum.getX(), panel.maximum.getWidth());
  }

  @Override
  public int getMinWidth(int height) {
    return getMinWidth();
  }

  @Override
  public int getMinHeight() {
    return MathUtil.min(panel.minimum.getY(), panel.maximum.getHeight());
  }

  @Override
  public int getMinHeight(int width) {
    return getMinHeight();
  }
  
  @Override
  public void notifyChanged() {
    ToggleButton toggle = panel.content;
    // The label is capped at the toggle's size, then centered. A toggle 100 wide with a label
    // preferring 60 gives width 60 at x 20; a preference of 150 gives 100 at x 0.
    Component content = toggle.getLabel();
    
    // don't bother if there is no content set yet
    if (content != null) {
      // center the content within the toggle, limited to the toggle's size
      int width = MathUtil.min(content.getPreferredWidth(), toggle.getWidth());
      int height = MathUtil.min(content.getPreferredHeight(), toggle.getHeight());
      content.setBounds((toggle.getWidth() - width) / 2, (toggle.getHeight() - height) / 2, width, height);
    }
  }

  @Override
  public void onItemAction(Renderer renderer) {
    // paint the panel around the content (including padding)
    Component content = panel.content.getLabel();
    if (content != null) {
      // The panel extends past the label by the padding. A label at 20,10 sized 60x30 with padding
      // 5 all round gives a 70x40 panel at 15,5.
      int x = content.getX() - panel.innerPadding.getLeft();
      int y = content.getY() - panel.innerPadding.getTop();
      int width = content.getWidth() + panel.innerPadding.getLeft() + panel.innerPadding.getRight();
      int height = content.getHeight() + panel.innerPadding.getTop() + panel.innerPadding.getBottom();
      long time = renderer.getMillis();
      panel.bounds.draw(renderer, x, y, width, height, time);
    }
  }

  @Override
  public void setHighlight(Renderer renderer) {}

  @Override
  public void onLayoutChanged(Widget widget) {
    // setSize has no body, so this only casts. A widget that is not an ItemView throws
    // ClassCastException.
    setSize((ItemView)widget);
  }

}
