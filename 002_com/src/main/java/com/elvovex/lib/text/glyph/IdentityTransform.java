/*
 * Returns the given text unchanged, null included; TextTransform.IDENTITY holds an instance.
 */
package com.elvovex.lib.text.glyph;

import com.elvovex.lib.a.h.c.markup.TextTransform;
final class IdentityTransform implements TextTransform {

  @Override
  public String transform(String plainText) {
    return plainText;
  }

}
