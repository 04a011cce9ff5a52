/*
 * Defines a view whose constructor only passes a color to SolidFill.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.display.decor.SolidFill;

public class EmoticonView extends SolidFill {
  
  public EmoticonView(int color) {
    super(color);
    
  }

  
}
