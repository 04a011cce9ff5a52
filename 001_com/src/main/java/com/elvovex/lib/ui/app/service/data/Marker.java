/*
 * Writer subtype that adds nothing, unlike its sibling types that declare getFontFile.
 */
package com.elvovex.lib.ui.app.service.data;

import com.elvovex.lib.ui.app.service.base.Writer;

public abstract interface Marker extends Writer {
}
