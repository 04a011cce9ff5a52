package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.contact.AccountList;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The registry (profile) info of a user, kept beside its account record by UserManager and
 * cached by user: picture, title (quote), url (the admin comment), summary (place) and the
 * website list of the profile. Holds only what the callers use.
 */
public final class Link implements Keyed {

	public static final AbstractSerializer SERIALIZER = new LinkSerializer();

	UserId user;
	Picture2 picture;
	String title;
	String url;
	String summary;
	AccountList info;

	public Link(UserId user) {
		this.user = user;
	}

	public UserId getUser() {
		return user;
	}

	/**
	 * Creates a shallow copy of another link (the key included).
	 */
	public void copyFrom(Link other) {
		this.user = other.user;
		this.picture = other.picture;
		this.title = other.title;
		this.url = other.url;
		this.summary = other.summary;
		this.info = other.info;
	}

	/** The profile picture. May be null. */
	public Picture2 getPicture() {
		return picture;
	}

	public void setPicture(Picture2 picture) {
		this.picture = picture;
	}

	/** The title (quote). May be null. */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The url. May be null. */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** The place. May be null. */
	public String getSummary() {
		return summary;
	}

	/**
	 * The website list (the first entry is the website shown on the profile). Returns the live list,
	 * so callers change the websites through it.
	 */
	public AccountList getInfo() {
		return info;
	}

	@Override
	public Key getKey() {
		return user;
	}

}
