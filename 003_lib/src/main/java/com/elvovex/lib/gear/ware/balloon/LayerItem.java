/*
 * A text value that copies the panel's current layer name into its text on each update, and only
 * then runs the inherited update.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.TextValue;

class LayerItem extends TextValue {

  final LayerPanel editor;
  
  LayerItem(LayerPanel editor, Ticker style) {
    super(style);
    this.editor = editor;
  }
  
  @Override
  public void update(Clock clock) {
    setText(editor.currentLayer.getName());
    super.update(clock);
  }
  
}
