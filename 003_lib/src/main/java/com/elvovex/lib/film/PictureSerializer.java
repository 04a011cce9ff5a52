/*
 * Serializes and copies pictures: proxies go through ProxyPict.TYPE, all others are stored as
 * their encoded bytes and rebuilt as Pict.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class PictureSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writePicture(OpWriter out, Picture2 value) throws IoException {
		// A leading boolean marks the layout: false means a ProxyPict record follows, true a byte
		// array; readPicture reads it back in that order.
		if (value instanceof ProxyPict) {
			out.writeBoolean(false);
			ProxyPict.TYPE.write(out, (ProxyPict)value);
		} else {
			out.writeBoolean(true);
			byte[] bytes = value.getBytes();
			out.writeBytes2(bytes);
		}
	}
	
	protected Picture2 readPicture(OpReader in, int version) throws IoException {
		if (in.readBoolean()) {
			byte[] bytes = in.readBytes();
			return new Pict(bytes);
		} else {
			return (Picture2)ProxyPict.TYPE.read(in);
		}
	}
	
	public Picture2 copy(Picture2 value) {
		if (value instanceof ProxyPict) {
			return (Picture2)ProxyPict.TYPE.copy((ProxyPict)value);
		} else {
	        // A non-proxy copy always comes back as a Pict holding getBytes, whatever the source
	        // subclass was.
	        byte[] bytes = value.getBytes();
	        return new Pict(bytes);
		}
	}
	
	@Override
	public Object copy(Object value) {
		return copy((Picture2)value);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readPicture(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writePicture(out, (Picture2)value);
	}

}
