package com.elvovex.lib.display.decor;

import com.elvovex.lib.emoticon.KeyboardBase;

/**
 * Base class for decorations.
 *
 */
public abstract class AbstractDecoration extends KeyboardBase implements Decoration {

}
