/*
 * Collects links while a TextBlock renders its source: each link the formatter reports is stored
 * as a TextSpan in that block's elements list.
 */
package com.elvovex.lib.lifecycle;

import com.elvovex.lib.a.h.c.markup.Linker;

class TextBlockCallback implements Linker {
  final TextBlock block;

  TextBlockCallback(TextBlock block) {
    this.block = block;
  }
  
  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public int getColor() {
    return -65536;
  }

  @Override
  public boolean isUnderlined() {
    return true;
  }

  @Override
  public void link(String id, boolean former, int position, int length, int color) {
    // elements must be non-null here; setSource creates or clears it before formatting starts.
    block.elements.add(TextSpan.create(id, former, position, length, color));
  }

}
