/*
 * Stores a binding as its property followed by its image set, each through its own type's
 * serializer. readBinding reads the property first because the constructor takes it, and assigns
 * the set afterwards.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class ItemBindingSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * This write order must match the read order in readBinding, or the stream would be read back
	 * against the wrong serializers.
	 */
	protected void writeBinding(OpWriter writer, ItemBinding binding) throws IoException {
		// prop
		IdolProperty.serializer.write(writer, binding.prop);
		
		// imageset
		ImageSet.serializer.write(writer, binding.set);
	}
	
	protected ItemBinding readBinding(OpReader reader, int version) throws IoException {
		ItemBinding binding = new ItemBinding((IdolProperty)IdolProperty.serializer.read(reader));
		
		// image set
		binding.set = (ImageSet)ImageSet.serializer.read(reader);

		return binding;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readBinding(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		this.writeBinding(writer, (ItemBinding)object);
	}

}
