/*
 * Combines Codec and FormatComponent; Services.getTables returns this combined type.
 */
package com.elvovex.lib.ui.app.service.base;

import com.elvovex.lib.ui.app.service.FormatComponent;

public abstract interface Transcoder extends Codec, FormatComponent {
}
