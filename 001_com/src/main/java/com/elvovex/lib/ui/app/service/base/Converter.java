/*
 * Codec that is also a local component, returned by Services.getRows.
 */
package com.elvovex.lib.ui.app.service.base;

import com.elvovex.lib.ui.app.service.LocalComponent;

public abstract interface Converter extends Codec, LocalComponent {
}
