package com.elvovex.lib.collection;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.io.Listener;

/**
 * Internal helper class used to load properties. Notifies the listener if reading the properties file was successful or not.
 * 
 */
class PropertiesLoader implements Listener {

	Callback listener;
	Handle description;
	
	public void load(CharsetReader reader) {
		try {
	    	// load properties
			String text = reader.readString().toString();
	    	// The listener is told once: succeed with the parsed model, or fail with an
	    	// IoException naming the description.
	    	listener.succeed(TextProperties.parse(text));
		} catch (Exception e) {
			listener.fail(new IoException(e, "Error loading " + description.toString()));
		}
	}

	@Override
	public void accept(Object object) {
		// The object must be a CharsetReader; any other type causes a ClassCastException here.
		load((CharsetReader)object);
	}

}
