/*
 * Serializes every field of a TranslationValue: the key through TranslationKey.serializer, strings
 * through writeString, users through UserId.serializer, and the override locale, lock, owner and
 * times through their own serializers. readTranslationValue reads them back in the same sequence.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

class TranslationValueSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeTranslationValue(OpWriter out, TranslationValue value) throws IoException {
		// version 1+
		TranslationKey.serializer.write(out, value.key);

		out.writeString(value.value);
		UserId.serializer.write(out, value.userValue);

		out.writeString(value.overrideValue);

		out.writeString(value.pendVal);
		UserId.serializer.write(out, value.pendValUser);
		// overrideLocale and sourceText sit between pendValUser and lock, and readTranslationValue
		// expects them in exactly this position.
		Locale.SERIALIZER.write(out, value.overrideLocale);
		out.writeString(value.sourceText);
		CalendarTime.SERIALIZER.write(out, value.lock);

		Key2.SERIALIZER.write(out, value.owner);
		CalendarTime.SERIALIZER.write(out, value.created);
		CalendarTime.SERIALIZER.write(out, value.modified);
	}

	/**
	 * The reader assigns fields directly rather than through the setters, so a stored pending
	 * value or lock is restored even when the key's locale is null, without the checks that
	 * setPendVal and setLock make.
	 */
	protected TranslationValue readTranslationValue(OpReader in, int version) throws IoException {
		// version 1+
		TranslationValue value = new TranslationValue((TranslationKey) TranslationKey.serializer.read(in));

		value.value = in.readString();
		value.userValue = (UserId) UserId.serializer.read(in);

		value.overrideValue = in.readString();

		value.pendVal = in.readString();
		value.pendValUser = (UserId) UserId.serializer.read(in);

		value.overrideLocale = (Locale) Locale.SERIALIZER.read(in);
		value.sourceText = in.readString();
		value.lock = (CalendarTime) CalendarTime.SERIALIZER.read(in);
		
		value.owner = (Key2) Key2.SERIALIZER.read(in);
		value.created = (CalendarTime) CalendarTime.SERIALIZER.read(in);
		value.modified = (CalendarTime) CalendarTime.SERIALIZER.read(in);
		return value;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readTranslationValue(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		TranslationValue obj = (TranslationValue) object;
		writeTranslationValue(out, obj);
	}

}
