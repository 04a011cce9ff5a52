/*
 * Pairs a ByteValue key with a label that toString translates through Messages. The key can be
 * written once, equals and hashCode use only the key, and instances come from create or
 * TypeRefCodec because the constructor is package-private.
 */
package com.brineno.app.data;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class TypeRef implements Identifiable {

  public static final AbstractSerializer CODEC = new TypeRefCodec();
  
  ByteValue type;
  String label;
  
  TypeRef() {
  }
  
  public static TypeRef create(String label) {
    return create(label, null);
  }
  
  public static TypeRef create(String label, ByteValue id) {
    TypeRef owner = new TypeRef();
    owner.setLabel(label);
    owner.setType(id);
    return owner;
  }
  
  @Override
  public ByteValue getKey() {
    return type;
  }
  
  /**
   * Writes only while the key is null and throws afterwards; a null argument leaves the key unset.
   */
  public void setType(ByteValue type) {
    if (this.type == null) {
      this.type = type;
      
    } else {
      throw new RuntimeBootException("ID already set.");
    }
  }

  public void setLabel(String label) {
    this.label = label;
  }
  
  @Override
  public int hashCode() {
    // Needs a key; hashing a TypeRef whose key is null throws NullPointerException.
    return type.hashCode();
  }
  
  @Override
  public boolean equals(Object obj) {
    if (obj != null) {
      if (obj instanceof TypeRef) {
        TypeRef owner = (TypeRef)obj;
        // Labels are ignored, so two refs with the same key are equal.
        return type.equals(owner.type);
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
  
  @Override
  public String toString() {
    return Messages.translate(label);
  }

  @Override
  public Object getKeyObject() {
    return getKey();
  }

}
