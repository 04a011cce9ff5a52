/*
 * Empty coding-component type, the common parent of Converter and Transcoder.
 */
package com.elvovex.lib.ui.app.service.base;

import com.elvovex.lib.ui.app.service.CodingComponent;

public abstract interface Codec extends CodingComponent {
}
