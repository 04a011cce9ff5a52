/*
 * Paints the button bar's label. It sizes itself from the owner's bounds, clears its area with the
 * owner's background, and draws text formatted from the owner's EditBox inside the owner's insets.
 * The formatted text is cached and rebuilt only when the box's value or formatter changes, and
 * onLayoutChanged or setSource must supply the source before the first paint.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.LongFormatter;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.app.ui.dropdown.RowHeader;
import com.elvovex.lib.core.spi.view.Slot;

public class ButtonLabelPainter implements Slot {

  public ButtonLabelPainter(ButtonBarModel owner) {
    super();
    this.owner = owner;
  }
  final ButtonBarModel owner;

  public void setSource(RowHeader source) {
    this.source = source;
  }
  private RowHeader source;

  @Override
  public boolean isCellEnabled(int column, int row) {
    return false;
  }

  @Override
  public int getMinWidth() {
	return owner.bounds.getWidth();
  }

  @Override
  public int getMinWidth(int index) {
    return owner.bounds.getWidth();
  }

  @Override
  public int getMinHeight() {
    return owner.bounds.getHeight();
  }

  @Override
  public int getMinHeight(int index) {
    return owner.bounds.getHeight();
  }

  @Override
  public void onItemAction(Renderer renderer) {
    // source stays null until setSource runs, so painting before onLayoutChanged fails here.
    int width = source.getWidth();
    int height = source.getHeight();
    
    // background -- clear!
    owner.background.draw(renderer, 0, 0, width, height, renderer.getMillis());

    // adapt text if necessary (this component is stateful! it's the painter that keeps track of what text to draw - if at all)
    EditBox editBox = owner.editBox;
    // Compares the int value and the formatter reference. The caches start at 0 and null, so the
    // first paint formats unless the value is 0 and the formatter is null, in which case text
    // stays null and only the background is drawn.
    if ((cachedStyle != editBox.getValue()) || (cachedFont != editBox.getLayout())) {
      cachedStyle = editBox.getValue();
      cachedFont = editBox.getLayout();
      text = cachedFont.format(cachedStyle);
    }

    // if applicable, draw the text
    if (text != null) {
      int x1 = owner.insets.getLeft();
      int y1 = owner.insets.getTop();
      // x2 and y2 hold the inner width and height, not right and bottom coordinates. For example,
      // a 100-wide source with left 4 and right 6 gives x1 = 4 and x2 = 90.
      int x2 = width - (owner.insets.getLeft() + owner.insets.getRight());
      int y2 = height - (owner.insets.getTop() + owner.insets.getBottom());

      owner.textRenderer.draw(renderer, text, owner.font, x1, y1, x2, y2, owner.justifyX, owner.justifyY);
    }
  }

  private CharSequence text;
  private int cachedStyle;
  private LongFormatter cachedFont;

  @Override
  public void setHighlight(Renderer renderer) {
  }

  /**
   * The widget must be a RowHeader, or the cast throws ClassCastException.
   */
  @Override
  public void onLayoutChanged(Widget widget) {
    setSource((RowHeader)widget);
  }

}
