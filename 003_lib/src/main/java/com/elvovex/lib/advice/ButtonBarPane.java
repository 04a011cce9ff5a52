/*
 * Serves as the button bar's Directed view: it takes its orientation from the owning
 * ButtonBarModel and reports zero for every minimum width and height, while item actions,
 * highlights and row updates do nothing.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.ButtonRow;
import com.elvovex.lib.core.spi.view.Directed;

public class ButtonBarPane implements Directed {

  public ButtonBarPane(ButtonBarModel owner) {
    super();
    this.owner = owner;
  }
  final ButtonBarModel owner;
  
  public void setRow(ButtonRow row) {
    // no op
  }

  @Override
  public Orientation getOrientation() {
    return owner.orientation;
  }

  @Override
  public final int getMinWidth() {
    return 0;
  }

  @Override
  public final int getMinWidth(int index) {
    return 0;
  }

  @Override
  public final int getMinHeight() {
    return 0;
  }

  @Override
  public final int getMinHeight(int index) {
    return 0;
  }

  @Override
  public void onItemAction(Renderer renderer) {
    // no op
  }

  @Override
  public void setHighlight(Renderer renderer) {
    // nop
  }

  @Override
  public void onLayoutChanged(Widget widget) {
    // The widget must be a ButtonRow or the cast throws ClassCastException; setRow then ignores
    // it.
    setRow((ButtonRow)widget);
  }

}
