package com.elvovex.lib.gear.ware.book;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.locale.time.Timestamp;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.core.bitmap.image.Bitmap;

public final class BookInfo {

	public static final AbstractCodec serializer = new BookInfoSerializer();

	String title;
	Bitmap cover;
	boolean hidden;
	boolean locked;
	Timestamp createdAt;
	Timestamp updatedAt;

	BookInfo() {
		/* do nothing */
	}

	/**
	 * A null title is passed to the localizer as is.
	 */
	public String format(Locale locale) {
		return Localizer.localize(locale, this.title);
	}
	
	@Override
	public String toString() {
		return this.format(Locale.getDefault());
	}

}
