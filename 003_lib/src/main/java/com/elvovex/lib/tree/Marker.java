/*
 * Marker type that declares no members beyond those inherited from Keyable.
 */
package com.elvovex.lib.tree;

import com.elvovex.lib.a.d.values.Keyable;

public interface Marker extends Keyable {

}
