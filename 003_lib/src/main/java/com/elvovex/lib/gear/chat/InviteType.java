/*
 * Lists invitation kinds, each with a label that Messages.translateIn turns into text for a given
 * locale.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

public enum InviteType {
    
    NONE("na[i18n]: n/a"),
    GAME("GameInvite[i18n]: Game Invite"),
    CLAN("ClanInvite[i18n]: Clan Invite");
    
    public static final AbstractSerializer serializer = new InviteTypeSerializer();
    
    /**
     * values() runs once, and all() hands back this same array on each call.
     */
    private static final InviteType[] allValues = InviteType.values();
    
    public static InviteType[] all() {
    	return allValues;
    }

    private final String label;
    
    private InviteType(String label) {
        this.label = label;
    }
    
    public String localize(Locale locale) {
    	return Messages.translateIn(locale, label);
    }
    
    /**
     * Uses the default locale, so the text follows the runtime setting.
     */
    public String toString() {
    	return localize(Locale.getDefault());
    }
    
}
