/*
 * A tag context-menu entry for one highlight color. It is enabled when the tag has no highlight or
 * has a highlight of another color, so the color the tag already has is offered disabled.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.movie.Highlight;
import com.elvovex.lib.movie.HighlightColor;

class TagMenuItem extends Item {

  final TagPlacer tool;
  final Highlight track;
  final HighlightColor tagType;
  
  TagMenuItem(TagPlacer tool, CharSequence name, Surface icon, Highlight track, HighlightColor tagType) {
    super(name, icon);
    this.tool = tool;
    this.track = track;
    this.tagType = tagType;
  }
  
  @Override
  public boolean isEnabled() {
    return track == null ||(track.getColor() != tagType);
  }
  
}
