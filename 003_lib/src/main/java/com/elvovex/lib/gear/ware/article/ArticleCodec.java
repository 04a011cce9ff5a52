/*
 * Serializes an Article as its version followed by twelve fields under tag 1, using each type's
 * own serializer or an OpWriter primitive. readBody and writeBody are the AbstractSerializer entry
 * points and cast to or from Article. writeArticle and readArticle must list the fields in the
 * same order, since the stream carries no field names.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;

class ArticleCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Tag 1 is this format's version; readArticle receives it but always reads the single
		// layout written by writeArticle.
		return 1;
	}

	/**
	 * Version is written first because readArticle needs it to construct the Article before
	 * setting anything else. Adding or moving a field here needs the same change in readArticle,
	 * or every later field is read from the wrong position.
	 */
	protected void writeArticle(OpWriter output, Article value) throws IoException {
		// write data
		Version2.codec.write(output, value.version);
		output.writeString(value.title);
		Level.SERIALIZER.write(output, value.author);
		UserId.serializer.write(output, value.kind);
		output.writeString(value.summary);
		output.writeString(value.subject);
		Picture2.serializer.write(output, value.status);
		output.writeInt(value.count);
		output.writeString(value.code);
		Locale.SERIALIZER.write(output, value.location);
		Key2.SERIALIZER.write(output, value.period);
		CalendarTime.serializer.write(output, value.start);
		CalendarTime.serializer.write(output, value.end);
	}
	
	protected Article readArticle(OpReader input, int version) throws IoException {
		// read data
		Article value = new Article((Version2) Version2.codec.read(input));
		value.title = input.readString();
		value.author = (Level) Level.SERIALIZER.read(input);
		value.kind = (UserId) UserId.serializer.read(input);
		value.summary = input.readString();
		value.subject = input.readString();
		value.status = (Picture2) Picture2.serializer.read(input);
		// count is a plain int, so it is written and read directly rather than through a
		// serializer.
		value.count = input.readInt();
		value.code = input.readString();
		value.location = (Locale) Locale.SERIALIZER.read(input);
		value.period = (Key2) Key2.SERIALIZER.read(input);
		value.start = (CalendarTime) CalendarTime.serializer.read(input);
		value.end = (CalendarTime) CalendarTime.serializer.read(input);
		return value;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readArticle(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeArticle(output, (Article) object);
	}
	
}
