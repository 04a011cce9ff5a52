/*
 * Declares no members; a Wrapper is a Stage under this type name.
 */
package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.ui.layout2.Stage;
public interface Wrapper extends Stage {


}
