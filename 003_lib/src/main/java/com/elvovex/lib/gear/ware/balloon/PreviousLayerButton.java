/*
 * On each update, the wrapped button is enabled only while the current layer's index is above
 * zero, so it is disabled for the layer at index 0.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.styles.Enablement;

class PreviousLayerButton extends ListenerHolder {

  final LayerPanel editor;
  
  PreviousLayerButton(LayerPanel editor, WidgetBase button) {
    super(button);
    this.editor = editor;
  }
  
  @Override
  public void update(Clock clock) {
    receiveEvent(editor.currentLayer.getIndex() > 0 ? Enablement.ENABLED : Enablement.DISABLED);
    
    super.update(clock);
  }
  
}
