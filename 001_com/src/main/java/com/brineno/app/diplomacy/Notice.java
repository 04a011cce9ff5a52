/*
 * Holds one notice: a key, heading, body and footer texts, a code, an urgency flag and a byte
 * priority. Its fields are set only inside the package, as NoticeSerializer does. Equality and
 * hashing use the key alone, and toString returns the translated heading.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.text.Messages;

public final class Notice implements Identifiable {

    public static final com.elvovex.lib.loader.AbstractSerializer SERIALIZER = new NoticeSerializer();

    com.elvovex.lib.a.d.values.ByteValue key;
    String heading;
    String body;
    String footer;
    int code;
    boolean urgent;
    byte priority;
    
    Notice() {
    }

    @Override
	public com.elvovex.lib.a.d.values.ByteValue getKey() {
        return key;
    }

	public String getHeading() {
		return heading;
	}

	public String getBody() {
		return body;
	}

	public String getFooter() {
		return footer;
	}
	
	/**
	 * The byte priority is widened to int, so a stored value of -1 reads as -1.
	 */
	public int getPriority() {
		return priority;
	}

    /* Fundamental methods. */

    @Override
    public int hashCode() {
        // The key must be set, or hashCode throws NullPointerException. equals has the same need
        // on this side.
        return key.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object != null) {
            if (object instanceof Notice) {
                return key.equals(((Notice) object).key);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Translates the heading on every call, without caching.
        return Messages.translate(heading);
    }

    /* Key object methods. */

    @Override
    public Object getKeyObject() {
        return getKey();
    }
}
