/*
 * Holds a player's display name, region, gender and picture, and builds defaults from the current
 * session. createIndexed tries these sources in turn: the main user's account for slot 0, then the
 * slot's stored entry in the session's main view. For slot 0 it then tries the view's player name,
 * the review service user name and the app name. As a last resort it uses a generic localizable
 * name. publish stores an info back into the main view for a slot.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.app.BootSettings;
import com.elvovex.lib.boot.review.ReviewService;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.common.ObjectUtil;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.core.lang.HashUtil;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.locale.person.gender.Gender;
import com.elvovex.lib.core.locale.region.Region;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.core.state.State;
import com.elvovex.lib.gear.account.Account;

public final class PlayerInfo {
	
	public static final AbstractCodec serializer = new PlayerInfoSerializer();
	
	String name; 
	Region group;
	Gender role;
	Picture avatar;
	
	PlayerInfo() {
	}
	
	public static PlayerInfo createDefault() {
		return createIndexed(0);
	}
	
	/**
	 * order is a zero-based player slot; slot 0 stands for the main user.
	 */
	public static PlayerInfo createIndexed(int order) {
		Session session = State.getSession();
		
		String alias = null;
		Region geek = null;
		Gender icon = null;
		Picture pose = null;
		
		if (session != null) {
			// as the main user ...
			if (order == 0) {
				// ... load signed in player?
				Account user = session.getClient().getMainUser().getAccount();
				if (user != null) {
					alias = user.getAlias();
					geek = user.getRegion();
					icon = user.getIcon();
				}
			}
			
			// The stored entry is used only when no account alias was found, and it is returned as
			// it is.
			if (alias == null) {
				PlayerInfo info = session.getMainView().getPlayerInfo(order);
				if (info != null) {
					return info;
				}
			}
		}
		
		if (order == 0) {
			// ... load generic or app name?
			if (alias == null && session != null) {
				alias = session.getMainView().getPlayerName();
			}
			if (alias == null) {
				ReviewService review = BootSettings.services.getReviewService();
				if (review != null) {
					alias = review.getUserName();
				}
			}
			if (alias == null) {
				alias = BootSettings.appContext.getInfo().getName();
			}
		}
		
		if (alias == null) {
			// generic name
			if (order == 0) {
				alias = "Player[i18n]: Player";
			} else {
				// For order 2 this formats the pattern with "3", because slots are shown counted
				// from one.
				alias = Localizer.format("PlayerX[i18n]: Player {0}", String.valueOf(order + 1));
			}
		}
		
		// pose is never assigned above, so the info built here always has a null picture.
		return create(alias, geek, icon, pose);
	}
	
	public static PlayerInfo create(String name, Region region, Gender icon, Picture pose) {
		PlayerInfo result = new PlayerInfo();
		
		result.name = name;
		result.group = region;
		result.role = icon;
		result.avatar = pose;
		
		return result;
	}
	
	public void publish(int order) {
		Session session = State.getSession();
		if (session != null) {
			session.getMainView().setPlayerInfo(order, this);
		}
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Region getGroup() {
		return group;
	}

	public Gender getRole() {
		return role;
	}

	public void setRole(Gender role) {
		this.role = role;
	}

	public Picture getAvatar() {
		return avatar;
	}
	
	@Override
	public int hashCode() {
		// Hashes only the name, which agrees with equals because equal infos have equal names.
		return HashUtil.hash(name);
	}
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof PlayerInfo) {
			PlayerInfo other = (PlayerInfo)object;
			// Name, region and gender compare by value, null-tolerant; the picture compares by
			// identity.
			return 
				ObjectUtil.equal(this.name, other.name) &&
				ObjectUtil.equal(this.group, other.group) &&
				ObjectUtil.equal(this.role, other.role) &&
				this.avatar == other.avatar;
		}
		return false;
	}
	
	public String format(Locale locale) {
		// The name goes through Localizer.localize with the given locale rather than being
		// returned as stored.
		return Localizer.localize(locale, this.name);
	}

	@Override
	public String toString() {
		return format(Locale.getDefault());
	}

}
