/*
 * Attribute under key NAME whose value is the string given at construction; other keys return
 * null.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.identity.Attribute;
import com.elvovex.lib.boot.identity.AttributeKey;

class StringEntry implements Attribute {

  final String value;
  final SystemClipboard owner;

  StringEntry(SystemClipboard owner, String value) {
    this.owner = owner;
    this.value = value;
  }

  @Override
  public AttributeKey getKey() {
    return AttributeKey.NAME;
  }

  @Override
  public Object getValue(AttributeKey type) {
    if (type == AttributeKey.NAME) {
      return value;
    } else {
      // unknown key
      return null;
    }
  }

}
