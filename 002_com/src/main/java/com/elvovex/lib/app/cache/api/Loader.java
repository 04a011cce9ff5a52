/*
 * Declares no members of its own; a Loader is simply a Readable under this type.
 */
package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.app.cache.core.element.view.list.Readable;

public interface Loader extends Readable {

    
}
