package com.elvovex.lib.gear.identity;

import com.elvovex.lib.math.Hash;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.profile.model.Animal;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.Step;
import com.elvovex.lib.gear.timeline.codec.Timeline;
import com.elvovex.lib.gear.plan.PlanMode;
import com.elvovex.lib.gear.account.UserId;

/**
 * Profile of a user in a play.
 */
public final class Profile implements Keyed, PictSlot {

    // serializer
    public static final AbstractSerializer SERIALIZER = new ProfileSerializer();

    // final essentials
    final Play owner;
    /**
     * A new profile starts inactive until the field is set through serialization.
     */
    boolean active;
    UserId identity;

	String nickname;

	String realName;
	Picture2 pict;
	int level;

	String title;
	GameSetupBase status;
	GameConfig stats;
	GameSettings badge;
	Step plate;
	Timeline timeline;

	CalendarTime firstSeen;
	CalendarTime lastSeen;
	boolean flagged;

	PlanMode settings;

    long counter;
	CalendarTime anchor;
	CalendarTime secondary;

	/**
	 * Only the owner is fixed; every other field stays at its default until it is read back or
	 * set.
	 */
	public Profile(Play owner) {
		this.owner = owner;
		this.active = false;
	}

	public Play getOwner() {
	    return owner;
	}

	public boolean isAllowed() {
        // Throws if status is still null, for example on a profile that was never filled in.
        return status.canJoin(this);
    }

	public Play getOwnerCopy() {
	    return getOwner();
	}

	/** @return True if this profile is active. */
	public boolean isActive() {
		return active;
	}

	public UserId getIdentity() {
		return identity;
	}

	/** @return The nickname. */
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
	    this.nickname = nickname;
    }

	/** @return The real name of the profile. */
	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	/** @return The title of the profile. */
	public String getTitle() {
		return title;
	}

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Picture2 getPict() {
		return pict;
	}

	@Override
	public void setPict(Picture2 pict) {
	    this.pict = pict;
    }

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public GameSetupBase getStatus() {
		return status;
	}

	public GameConfig getStats() {
		return stats;
	}

	public GameSettings getBadge() {
		return badge;
	}

	public Step getPlate() {
		return plate;
	}

	/** Gets if this profile has been flagged. */
	public boolean isFlagged() {
		return flagged;
	}

	/** Sets whether this profile is flagged. */
	public void setFlagged(boolean flag) {
		this.flagged = flag;
	}

	public PlanMode getSettings()  {
		return settings;
	}

	public boolean isExpired() {
	    // The profile counts as expired once its counter reaches the player count given by the
	    // status; a counter above that count also counts as expired.
	    return (getCounter() >= getStatus().getPlayerCount());
	}

	public long getCounter() {
		return counter;
	}

	public CalendarTime getAnchor() {
		return anchor;
	}

	public CalendarTime getSecondary() {
		return secondary;
	}

    /**
     * Sets the secondary timestamp.
     *
     * @param secondary
     */
    public void setSecondary(CalendarTime secondary) {
		this.secondary = secondary;
	}

	/**
	 * Gets the display name as seen by the given user.
	 * </br></br>
	 * While incognito is enabled, other users see a color and animal name derived
	 * from the hashes of the play and the viewing user.
	 *
     * @param user The user viewing the name.
	 * @return The display name.
	 */
	public String getDisplayName(UserId user) {

		// handle incognito vs no-incognito
		if (status.isStarted() && status.describe().isActive()) {

		    // check null
		    if (user == null) {
                // A null viewer gets the generic label and never the nickname.
                return "Incognito[i18n]: Incognito";
		    }

	        // check if caller is this profile/user
		    if (!ArrayUtil.equalsNullSafe( user, identity )) {

			    // map play and user to a number
	            int hash = Hash.hashPair(owner.hashCode(), user.hashCode());

	            // separate hash in color and animal part
	            int colorIndex = hash % NamedColor.all().length;
	            String color = NamedColor.all()[colorIndex].getLabel();

	            // Dividing by the color count first keeps the animal choice apart from the color;
	            // with 10 colors and a hash of 123, the color index is 3 and the animal index is
	            // 12 mod the animal count.
	            int animalIndex = (hash / NamedColor.all().length) % Animal.getAll().length;
	            String animal = Animal.getAll()[animalIndex].getLabel();

	            return Messages.formatMessage( "IncognitoColorXAnimalY[i18n]: Incognito: \"{0} {1}\"", color, animal );

		    } else {

	            // it's the profile's own user (just return nickname)
	            return nickname;
	        }

		} else {

			// no incognito
			return nickname;
		}
	}

	/**
	 * @return The elapsed value formatted for the default locale.
	 */
	public String getDefaultDisplayName() {
	    return formatName( Locale.getDefault() );
	}

	public long getElapsed() {
		// The elapsed value is derived from the counter through the status, so status must be set.
		return status.computeDuration(counter);
	}

	/**
	 * Formats the elapsed value via the plate for the given locale.
	 * @param language
	 * @return
	 */
	public String formatName(Locale language) {
		return this.plate.describe(getElapsed(), language);
	}

	/**
	 * Formats the nickname for the given locale.
	 *
	 * @return The formatted nickname.
	 */
	public String formatAs(Locale locale) {
		return Messages.translateIn(locale, nickname);
	}

	@Override
	public int hashCode() {
		// Equality and hashing use only the owner play, so two profiles of the same play are equal
		// whatever their other fields hold.
		return (owner == null? 0 : owner.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof Profile) {
			Profile otherProfile = (Profile)other;
			if (owner == null) {
				return (otherProfile.owner == null);
			} else {
				return (owner.equals(otherProfile.owner));
			}
		}
		return false;
	}

	/**
	 * @return The nickname formatted for the default locale.
	 */
	@Override
	public String toString() {
		return formatAs(Locale.getDefault());
	}

	@Override
	public Key getKey() {
		return getOwner();
	}

}
