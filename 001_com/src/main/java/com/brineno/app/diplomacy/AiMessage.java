/*
 * Holds one AI-authored diplomatic message whose only added field is a text string, stored and
 * restored by AiMessageCodec. The Structure fields are filled by MessageCodec, and the text is
 * translated on each display through Messages.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.locale.Locale;

public final class AiMessage extends Structure {

    public static final ObjectSerializer codec = new AiMessageCodec();
    
    /**
     * Each entry is a message key, the marker [i18n], a colon and English text; nothing shown here
     * reads the array.
     */
    public static final String[] aiMessages = new String[] {
            "MessageAIPeacefulCoexistence[i18n]: I believe we share common values and we are looking forward for peaceful coexistence with your great nation.",
            "MessageAITerritoryConcerns[i18n]: Please be advised to stay out of our territory or else retaliations will follow.",
            "MessageAIAtWarWithFriends[i18n]: You are at war with one of our friends. Please cease all offensive actions or retaliations will follow."
    };
    
    // instance

    String text;

    /**
     * Empty instance for AiMessageCodec to fill; key, turn, owner and target stay null or 0 until
     * MessageCodec reads them.
     */
    AiMessage() {
        super(null, null, 0, null, null);
    }

    private AiMessage(ByteValue key, ByteValue linkedKey, long turn, Player owner, Player target) {
        super(key, linkedKey, turn, owner, target);
    }
    
    /**
     * Sets text straight after construction, so every message built here has its text before
     * anyone reads it.
     */
    static AiMessage create(ByteValue key, ByteValue linkedKey, long turn, Player owner, Player target, String text) {
        AiMessage m = new AiMessage(key, linkedKey, turn, owner, target);
        m.text = text;
        return m;
    }

    // read
    
    @Override
    public String getLocalizedName(Locale locale) {
        // The stored text is passed to Messages.translateIn with the caller's locale on each call,
        // so text itself is never replaced by a translation.
        return Messages.translateIn(locale, text);
    }
    
    public String getText() {
        return text;
    }

    // copy
    
    @Override
    public Object copy() {
        return super.duplicate();
    }
}
