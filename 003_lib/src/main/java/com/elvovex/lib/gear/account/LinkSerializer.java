package com.elvovex.lib.gear.account;

import com.elvovex.lib.contact.AccountList;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for links (registry info): user, picture, title, url, summary, then the website list.
 */
class LinkSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter output, Link link) throws IoException {
		UserId.serializer.write(output, link.user);
		Picture2.serializer.write(output, link.picture);
		output.writeString(link.title);
		output.writeString(link.url);
		output.writeString(link.summary);
		AccountList.SERIALIZER.write(output, link.info);
	}

	protected Link read(OpReader input, int version) throws IoException {
		// read in the order written
		Link link = new Link((UserId)UserId.serializer.read(input));
		link.picture = (Picture2)Picture2.serializer.read(input);
		link.title = input.readString();
		link.url = input.readString();
		link.summary = input.readString();
		link.info = (AccountList)AccountList.SERIALIZER.read(input);
		return link;
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		write(output, (Link)object);
	}

}
