/*
 * Writes a TranslationRecord field by field: its BundleKey through BundleKey.serializer, the two
 * long fields, the owner, then created and modified, and reads them back in exactly that order.
 * The reader fills the package-private fields directly, so it bypasses create and keeps whatever
 * values were stored.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

class TranslationRecordSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeTranslationRecord(OpWriter out, TranslationRecord record) throws IoException {
		// version 1+
		BundleKey.serializer.write(out, record.key);
		out.writeLong(record.lastModified);
		out.writeLong(record.lastAccessed);
		Key2.SERIALIZER.write(out, record.owner);
		CalendarTime.SERIALIZER.write(out, record.created);
		CalendarTime.SERIALIZER.write(out, record.modified);
	}

	/**
	 * Any change to the field order has to be made in both methods at once, or each later field is
	 * read from the bytes of another.
	 */
	protected TranslationRecord readTranslationRecord(OpReader in, int version) throws IoException {
		// version 1+
		BundleKey key = (BundleKey) BundleKey.serializer.read(in);
		TranslationRecord record = new TranslationRecord(key);
		record.lastModified = in.readLong();
		record.lastAccessed = in.readLong();
		record.owner = (Key2) Key2.SERIALIZER.read(in);
		record.created = (CalendarTime) CalendarTime.SERIALIZER.read(in);
		record.modified = (CalendarTime) CalendarTime.SERIALIZER.read(in);
		return record;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readTranslationRecord(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		TranslationRecord obj = (TranslationRecord) object;
		writeTranslationRecord(out, obj);
	}

}
