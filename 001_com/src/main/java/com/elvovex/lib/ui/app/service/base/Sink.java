/*
 * Shared component with no methods; Services.getNetwork returns it, paired with Source.
 */
package com.elvovex.lib.ui.app.service.base;

import com.elvovex.lib.ui.app.service.SharedComponent;

public abstract interface Sink extends SharedComponent {
}
