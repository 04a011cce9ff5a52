/*
 * Serializes films under tag 1: a leading boolean marks an encoded film (true, followed by its raw
 * bytes) or a ProxyPicture (false, handled by that type's own serializer), and readBody uses the
 * same flag to choose the reader.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class FilmCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object objectObj) throws IoException {
		Film object = (Film) objectObj;
		if (object instanceof ProxyPicture) {
			out.writeBoolean(false);
			ProxyPicture.serializer.write(out, (ProxyPicture)object);
		} else {
			out.writeBoolean(true);
			out.writeBytes2(object.getData());
		}
	}

	@Override
	protected Film readBody(OpReader in, int version) throws IoException {
		if (in.readBoolean()) {
			return new EncodedFilm(in.readBytes());
		} else {
			return (Film)ProxyPicture.serializer.read(in);
		}
	}

	@Override
	public Object copy(Object objectObj) {
		Film object = (Film) objectObj;
		if (object instanceof ProxyPicture) {
			return (Film)ProxyPicture.serializer.copy((ProxyPicture)object);
		} else {
			// The copy shares the source's byte array and starts unretained.
			return new EncodedFilm(object.getData());
		}
	}

}
