/*
 * A menu action that queues a frame-effect command with a null effect for its tag on the
 * document's picture; the tag menu offers it as reset.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.gear.ware.action.SetFrameEffect;

class TagResetListener implements Action {
  
  final TagPlacer tool;
  final Placement tag;
  
  TagResetListener(TagPlacer tool, Placement tag) {
    this.tool = tool;
    this.tag = tag;
  }
  
  @Override
  public void run() {
    tool.editor.layers.addCommand(new SetFrameEffect(tool.editor.layers.document().getPicture(), tag, null));
  }
  
}
