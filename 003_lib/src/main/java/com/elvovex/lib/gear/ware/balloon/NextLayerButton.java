/*
 * On each update, the wrapped button is enabled only while the current layer's index is below the
 * timeline's keyframe count minus one: with 4 keyframes, index 2 enables it and index 3 disables
 * it.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.styles.Enablement;

class NextLayerButton extends ListenerHolder {

  final LayerPanel editor;
  
  NextLayerButton(LayerPanel editor, WidgetBase button) {
    super(button);
    this.editor = editor;
  }
   
  @Override
  public void update(Clock clock) {
    receiveEvent(editor.currentLayer.getIndex() < editor.currentLayer.getTimeline().getKeyframeCount() - 1 ? Enablement.ENABLED : Enablement.DISABLED);
    
    super.update(clock);
  }
  
}
