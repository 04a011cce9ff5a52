/*
 * Format component with no methods, returned by Services.getGroups; it is not a Codec.
 */
package com.elvovex.lib.ui.app.service.base;

import com.elvovex.lib.ui.app.service.FormatComponent;

public abstract interface Decoder extends FormatComponent {
}
