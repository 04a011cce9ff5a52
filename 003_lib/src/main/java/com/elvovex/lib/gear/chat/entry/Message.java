package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.loader.AbstractWriter;

/**
 * Common fields for all message kinds; subclasses add only targeting, location or reference data.
 */
public abstract class Message extends ChatEntry {
	
	protected static final AbstractWriter SERIALIZER15 = new MessageSerializer();
	
	Priority priority;
	UserId user;
	String name;
	String text;
	
	protected Message() {
	}
	
	protected void initialize(Priority priority, UserId user, String name, String text) {
		this.priority = priority;
		this.user = user;
		this.name = name;
		this.text = text;
	}
	
	public final Priority getPriority() {
		return priority;
	}
	
	public final UserId getUser() {
		return user;
	}
	
	public final String getName() {
		return name;
	}
	
	public final String getText() {
		return text;
	}
	
	public final void setText(String text) {
		this.text = text;
	}
	
	/**
	 * Visibility rule: a user ID target wins over a target name, and with neither set every viewer
	 * sees the message.
	 */
	public final boolean isVisibleTo(UserManager userManager, UserId user, String userName) {
		if (this.getTarget() != null) {
			// we have a user ID target: check if it's us
			UserId target = this.getTarget();
			// The match uses UserId.equals, so a null viewer ID only matches if that equals call
			// allows it.
			if (target.equals(user)) {
				// it's me
				return true;
			} else {
				// With a null user manager only a direct ID match counts, and clan members are not
				// checked.
				if (userManager != null) {
					// it might be a clan member
					for (int i = 0; i < userManager.getClanCount(); i++) {
						if (target.equals(userManager.getTeamMember(i).getTeam())) {
							// clan member: visible
							return true;
						}
					}
				}
				
				// assume we're not a clan member
				return false;
			}
		
		} else if (this.getTargetName() != null) {
			// direct message, only show if equal with user name
			return this.getTargetName().equals(userName);
			
		} else {
			// public (without specific target): always show
			return true;
		}
	}
	
	public abstract UserId getTarget(); // null if not directly targeted
	
	public abstract String getTargetName(); // null if not directly targeted

	public final boolean hasLocation() {
		return this.getLocation() != null;
	}
	
	public abstract Picture2 getLocation(); // null unless location message
	
	public final boolean hasReference() {
		return this.getReference() != null;
	}

	public abstract Tune getReference(); // null unless reference message
	
	public String toString() {
		return name + ": " + text;
	}
}
