/*
 * Empty local-component type that Services.getPaths returns; it declares no methods.
 */
package com.elvovex.lib.ui.app.service.base;

import com.elvovex.lib.ui.app.service.LocalComponent;

public abstract interface Closer extends LocalComponent {
}
