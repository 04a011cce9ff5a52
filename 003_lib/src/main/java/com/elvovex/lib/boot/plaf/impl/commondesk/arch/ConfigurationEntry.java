/*
 * Attribute under key PARENT whose value is the Bitmap given at construction; other keys return
 * null.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.identity.Attribute;
import com.elvovex.lib.boot.identity.AttributeKey;
import com.elvovex.lib.boot.bitmap.Bitmap;

class ConfigurationEntry implements Attribute {

  final Bitmap settings;
  final SystemClipboard owner;

  ConfigurationEntry(SystemClipboard owner, Bitmap settings) {
    this.owner = owner;
    this.settings = settings;
  }

  @Override
  public AttributeKey getKey() {
    return AttributeKey.PARENT;
  }

  @Override
  public Object getValue(AttributeKey type) {
    if (type == AttributeKey.PARENT) {
      return settings;
    } else {
      // unknown key
      return null;
    }
  }

}
