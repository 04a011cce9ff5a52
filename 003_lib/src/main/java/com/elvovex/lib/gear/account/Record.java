package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;

/**
 * The public record of a user entry: its id, state, verification tier, flags, user name, title (display name) and
 * picture group.
 */
public final class Record implements Keyed {

	public static final AbstractSerializer SERIALIZER = new RecordSerializer();

	// the localized title is computed on the first request and kept until title or locale change
	private String cachedTitle = null;
	/**
	 * Compared by identity with the current default locale; a null marks the cache as empty.
	 */
	private Locale cachedLocale = null;

	/**
	 * Creates a record whose name is also its title.
	 */
	public static Record create(UserId id, String name, String title) {
		return createWithOwner(id, name, title, null);
	}

	public static Record createWithOwner(UserId id, String name, String title, ProxyPict group) {
		Record record = new Record(id);

		record.state = AccountMode.ENABLED;
		record.status = AccountTier.UNVERIFIED;
		record.kind = AccountFlags.empty();

		record.name = name;
		record.title = title;
		record.group = group;

		// the creation time comes from the user's key, the last activity starts as a copy of it
		record.created = ((Suid)id.getValue()).getDate();
		// The copy keeps the two from sharing one instance.
		record.active = (CalendarTime)CalendarTime.serializer.copy(record.created);

		return record;
	}

	UserId id;
	AccountMode state;
	AccountTier status;
	AccountFlags kind;
	String name;
	String title;
	ProxyPict group;
	CalendarTime created;
	CalendarTime active;

	public Record(UserId id) {
		this.id = id;
	}

	public UserId getKey5() {
		return id;
	}

	@Override
	public Key getKey() {
		return id;
	}

	/**
	 * Creates a shallow copy of another record.
	 */
	public void copyFrom(Record other) {
		// The cached title is copied together with its locale, so the pair stays consistent.
		this.id = other.id;
		this.state = other.state;
		this.status = other.status;
		this.kind = other.kind;
		this.name = other.name;
		this.title = other.title;
		this.cachedTitle = other.cachedTitle;
		this.cachedLocale = other.cachedLocale;
		this.group = other.group;
		this.created = other.created;
		this.active = other.active;
	}

	public AccountMode getState() {
		return state;
	}

	public void setState(AccountMode state) {
		this.state = state;
	}

	/**
	 * The verification tier of the account.
	 */
	public AccountTier getStatus() {
		return status;
	}

	public void setStatus(AccountTier status) {
		this.status = status;
	}

	public AccountFlags getKind() {
		return kind;
	}

	public void setKind(AccountFlags kind) {
		this.kind = kind;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;

		// dirty cache: both are cleared, a leftover locale would return the old title
		this.cachedTitle = null;
		this.cachedLocale = null;
	}

	public String getLocalizedTitle() {
		Locale currentLocale = Locale.getDefault();
		if (cachedLocale != currentLocale) {
			cachedLocale = currentLocale;
			cachedTitle = title != null ? Messages.translateIn(cachedLocale, title) : null;
		}
		return cachedTitle;
	}

	public ProxyPict getPicture() {
		return group;
	}

	public void setDetailInfo(ProxyPict group) {
		this.group = group;
	}

	/** @return the time the record was created. */
	public CalendarTime getDefaultValue() {
		return created;
	}

	/** @return the time of the last activity. */
	public CalendarTime getEffectiveValue() {
		return active;
	}

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof Record)) {
			return false;
		}
		Record other = (Record)object;
		return id == null ? other.id == null : id.equals(other.id);
	}

	@Override
	public String toString() {
		return String.valueOf(name);
	}

}
