/*
 * Receives the outcome of a load started through LoadingHelper: the work, file and header on
 * success (all null when no file was chosen), or the exception.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.ware.draw.Work;

public interface LoadListener {

	public void onLoaded(Work work, StoredResource file, ByteSignature loadedHeader);
    
    public void onError(Exception e);

}
