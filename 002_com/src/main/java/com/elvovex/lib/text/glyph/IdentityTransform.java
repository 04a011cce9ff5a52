package com.elvovex.lib.text.glyph;

/**
 * Returns the input unchanged.
 */
final class IdentityTransform implements TextTransform {

  @Override
  public String transform(String plainText) {
    return plainText;
  }

}
