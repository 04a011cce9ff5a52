/*
 * An empty interface that marks keyboard surfaces and adds nothing to Surface.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.boot.bitmap.Surface;

public interface Keyboard extends Surface {

}
