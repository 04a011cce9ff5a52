/*
 * Combines Leaf and KeyType into one type and declares no members of its own.
 */
package com.elvovex.lib.tree;

import com.elvovex.lib.a.d.values.KeyType;

public interface Composite extends Leaf, KeyType {

}
