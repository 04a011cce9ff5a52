/*
 * Reports the outcome of the verify command (byte 44) to a VoidCallback; unlike the reply to the
 * check command, success carries no boolean beyond the flag.
 */
package com.elvovex.lib.gear.remote.service;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

class SaveHandler implements PageCallback {

	final AsyncServiceClient owner;
	final VoidCallback listener;
	
    SaveHandler(AsyncServiceClient owner, VoidCallback listener) {
    	this.owner = owner;
    	this.listener = listener;
    }

    @Override
	public void process(OpReader result, int id) throws IoException {
    	if (result.readBoolean()) {
    		// Nothing is read after a true flag, so a successful reply is just that one boolean.
    		listener.succeed();
    	} else {
    		listener.fail((Exception) SerializableException.fullSerializer.read(result));
    	}
	}

	@Override
	public void fail(Exception e) {
		listener.fail(e);
	}
	
}
