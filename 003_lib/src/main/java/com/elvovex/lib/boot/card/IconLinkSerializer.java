/*
 * Reads and writes IconLink objects as just their site, using Market.serializer. writeIconLink and
 * readIconLink must handle the same single field. getTag reports 1.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class IconLinkSerializer extends AbstractSerializer {

	@Override
	protected int getTag() { return 1; }
	
	protected void writeIconLink(OpWriter writer, IconLink link) throws IoException {
		Market.serializer.write(writer, link.site);
	}

	protected IconLink readIconLink(OpReader reader, int version) throws IoException {
		// The market passed to the constructor is null on read. Only site is restored, and the
		// version argument is ignored.
		IconLink link = new IconLink(null);
		link.site = (Market)Market.serializer.read(reader);
		return link;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readIconLink(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object obj) throws IoException {
		writeIconLink(writer, (IconLink)obj);
	}

}
