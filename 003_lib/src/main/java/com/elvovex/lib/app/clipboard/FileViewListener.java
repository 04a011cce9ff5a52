/*
 * Single no-argument callback for change notification from a FileView.
 */
package com.elvovex.lib.app.clipboard;

public interface FileViewListener {

	void onChanged();

}
