/*
 * Serializes a PageInfo as key, owner, title, a date, the two timestamps, then a version-2 marker,
 * the locked flag and the expiry. Decode reads the same sequence but discards the date, and when
 * the version is below 2 it sets locked to false and derives expiry from the key's resource id.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Page information codec. 
 *
 */

public final class PageInfoCodec extends AbstractSerializer {
	
	private final PageKeyCodec keyCodec;
	
	public PageInfoCodec(Serializer resourceCodec) {
		keyCodec = new PageKeyCodec(resourceCodec);
	}
	
	@Override
	protected int getTag() {
		return 2;
	}

	/**
	 * page.expiry must be non-null and wrap a Suid, because its date is extracted before being
	 * written; otherwise this throws after the title has already been written.
	 */
	protected void encode(OpWriter out, PageInfo page) throws IoException {
		keyCodec.write(out, page.key);
		UserId.serializer.write(out, page.owner);
		out.writeString(page.title);

		// extract CalendarTime from Suid
		CalendarTime date = ((Suid) page.expiry.getValue()).getDate();
		CalendarTime.serializer.write(out, date);

		out.writeLong(page.created);
		out.writeLong(page.modified);
		
		// version 2
		out.writeAltValue(2);
		out.writeBoolean(page.locked);
		Key2.SERIALIZER.write(out, page.expiry);
	}

	protected PageInfo decode(OpReader in, int ver) throws IoException {
		PageInfo page = new PageInfo((PageKey)keyCodec.read(in));
		page.owner = (UserId)UserId.serializer.read(in);
		page.title = in.readString();
		
		// the stored date is skipped
		CalendarTime.serializer.read(in);
		
		// The date read just above is discarded, but it must still be consumed so these timestamps
		// are read from the right position.
		page.created = in.readLong();
		page.modified = in.readLong();

		if (ver >= 2) {
			page.locked = in.readBoolean();
			page.expiry = (Key2)Key2.SERIALIZER.read(in);
		} else {
			page.locked = false;

			// default to the key's resource id
			Suid resourceKey = (Suid) ((ComparablePair)page.key.getValue()).getSecond();
			// resourceKey is the same Suid that PageKey.getResource returns, so on version-1 data
			// the expiry and the key's resource match.
			page.expiry = new Key2(resourceKey);
		}

		return page;
	}

	@Override
	protected Object readBody(OpReader in, int ver) throws IoException {
		return decode(in, ver);
	}

	@Override
	protected void writeBody(OpWriter out, Object t) throws IoException {
		encode(out, (PageInfo)t);
	}

}
