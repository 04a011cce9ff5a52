package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.boot.tile.TileInfo;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;

/**
 * Metadata for a book. The name is a message key that gets translated per locale.
 */
public final class Info {
	
	public static final AbstractSerializer SERIALIZER = new InfoSerializer();

	/* package */ String name;
	
	/* package */ TileInfo image;
	/* package */ boolean hidden;
	/* package */ boolean locked;
	
	/* package */ CalendarTime primary;
	/* package */ CalendarTime secondary;
	
	Info(){
	}

    public String format(Locale l) {
        // name is treated as a message key, not as display text.
        return Messages.translateIn(l, name); // translate
    }

    @Override
    public String toString(){
        // get the default locale in which to translate
        Locale l = Locale.getDefault();

        // then call translation method
        return format(l);
    }
	
}
