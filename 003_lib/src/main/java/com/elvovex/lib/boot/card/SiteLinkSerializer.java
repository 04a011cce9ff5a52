/*
 * Writes a SiteLink as site, caption, target in that order and reads them back in the same order.
 * getTag reports 1, and the version argument is not used.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class SiteLinkSerializer extends AbstractSerializer {

	@Override
	protected int getTag() { return 1; }
	
	protected void writeLink(OpWriter writer, SiteLink link) throws IoException {
		Market.serializer.write(writer, link.site);
		// writeString and readString must stay paired in this order. Swapping the order on one
		// side only would load the caption into target and the target into caption.
		writer.writeString(link.caption);
		writer.writeString(link.target);
	}

	protected SiteLink readLink(OpReader reader, int version) throws IoException {
		// A link read back here gets a null market, unlike one made with SiteLink.create.
		SiteLink link = new SiteLink(null);
		link.site = (Market)Market.serializer.read(reader);
		link.caption = reader.readString();
		link.target = reader.readString();
		return link;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readLink(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object obj) throws IoException {
		writeLink(writer, (SiteLink)obj);
	}

}
