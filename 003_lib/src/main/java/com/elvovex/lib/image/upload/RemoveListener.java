/*
 * Called by ContentRemovedAction when a RemovableContentView's handle starts.
 */
package com.elvovex.lib.image.upload;

public interface RemoveListener {

	void onRemove();

}
