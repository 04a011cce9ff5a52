/*
 * Base for markup lookups whose links are always underlined; subclasses supply icons, link color
 * and link handling.
 */
package com.elvovex.lib.text.glyph;

public abstract class LookupBase implements MarkupLookup {

  @Override
  public final boolean isLinkUnderlined() {
    return true;  
  }

}
