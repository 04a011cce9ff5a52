/*
 * A menu action that queues a frame-effect command setting its highlight color on its tag in the
 * document's picture. The tag menu builds one for each color, each paired with a TagMenuItem.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.movie.HighlightColor;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.gear.ware.action.SetFrameEffect;

class TagSelectListener implements Action {
  
  final TagPlacer tool;
  final Placement tag;
  final HighlightColor tagType;
 
  TagSelectListener(TagPlacer tool, Placement tag, HighlightColor tagType) {
    this.tool = tool;
    this.tag = tag;
    this.tagType = tagType;
  }
  
  @Override
  public void run() {
    tool.editor.layers.addCommand(new SetFrameEffect(tool.editor.layers.document().getPicture(), tag, tagType));
  }
  
}
