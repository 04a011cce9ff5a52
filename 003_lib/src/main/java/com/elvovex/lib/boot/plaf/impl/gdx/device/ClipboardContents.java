/*
 * Attribute holding one clipboard string under the NAME key, created by the clipboard service when
 * it reads text.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.elvovex.lib.boot.identity.Attribute;
import com.elvovex.lib.boot.identity.AttributeKey;

/**
 * Wraps text taken from the clipboard.
 */
class ClipboardContents implements Attribute {

  final ClipboardService owner;

  final String contents;

  ClipboardContents(ClipboardService owner, String contents) {
    this.owner = owner;
    this.contents = contents;
  }

  @Override
  public AttributeKey getKey() {
    return AttributeKey.NAME;
  }

  /**
   * Only NAME returns the text; every other key gives null.
   */
  @Override
  public Object getValue(AttributeKey key) {
    if (key == AttributeKey.NAME) {
      return contents;
    } else {
      return null;
    }
  }

}
