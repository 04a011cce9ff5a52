/*
 * An abstract surface base for keyboards, with no members of its own.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.boot.bitmap.AbstractSurface;

public abstract class KeyboardBase extends AbstractSurface implements Keyboard {

}
