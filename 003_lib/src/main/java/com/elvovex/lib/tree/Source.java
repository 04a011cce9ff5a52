/*
 * A Keyable that also exposes the ByteValue it is identified by, through getSource.
 */
package com.elvovex.lib.tree;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Keyable;

/**
 * Identified by a source.
 */
public interface Source extends Keyable {

  public ByteValue getSource();
  
}
