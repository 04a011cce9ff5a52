/*
 * Holds one article's record, keyed and compared by its Version2 alone. equals, hashCode and
 * getKey all use version, so two articles with the same version are equal whatever their other
 * fields hold. The text form is the summary translated through Messages, and ArticleCodec reads
 * and writes the package-private fields directly.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

public final class Article implements Keyed, PictSlot {
	
	/**
	 * Shared codec instance; ArticleCodec sets the fields below directly, since Article has no
	 * setters for them.
	 */
	public static final AbstractSerializer codec = new ArticleCodec(); 
	
	/**
	 * Final, so the value behind equals, hashCode and getKey cannot change after construction.
	 */
	final Version2 version;

	String title;
	Level author;
	UserId kind;
	String summary;
	String subject;
	Picture2 status;
	int count;
	String code;
	Locale location;
	Key2 period;
	CalendarTime start;
	CalendarTime end;

	public Article(Version2 version) {
		this.version = version;
	}
	
	public Version2 getVersion() {
		return version;
	}
	
	@Override
	public Picture2 getPict() {
		return status;
	}

	@Override
	public void setPict(Picture2 pict) {
		this.status = pict;
	}
	
	public Locale getLocation() {
		return location;
	}
	
	public Key2 getPeriod() {
		return period;
	}
	
	@Override
	public int hashCode() {
		// A null version hashes to 0 and, in equals, matches only another article whose version is
		// also null.
		return version == null ? 0 : version.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object != null && object instanceof Article) {
			Article all = (Article) object;
			if (this.version == null) {
				return all.version == null;
			} else {
				return this.version.equals(all.version);
			}
		} else {
			return false;
		}
	}
	
	public String format(Locale locale) {
		return Messages.translateIn(locale, summary);
	}

	@Override
	public String toString() {
		// Uses Locale.getDefault(), so the result is the summary translated for that locale.
		return format(Locale.getDefault());
	}
	
	@Override
	public Key getKey() {
		return getVersion();
	}

}
