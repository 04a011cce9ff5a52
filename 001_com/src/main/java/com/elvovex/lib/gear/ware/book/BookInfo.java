/*
 * Holds a book's title, cover, hidden and locked flags, and creation and update times; text output
 * is the title translated into the given locale, or into the default locale for toString.
 */
package com.elvovex.lib.gear.ware.book;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.loader.ResultHolder;

public final class BookInfo {

	public static final AbstractSerializer serializer = new BookInfoSerializer();

	String title;
	ResultHolder cover;
	boolean hidden;
	boolean locked;
	CalendarTime createdAt;
	CalendarTime updatedAt;

	BookInfo() {
		/* do nothing */
	}

	public String format(Locale locale) {
		return Messages.translateIn(locale, this.title);
	}
	
	@Override
	public String toString() {
		return this.format(Locale.getDefault());
	}

}
