package com.elvovex.lib.util.locale.time;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * A time zone (by its id, e.g. "UTC" or "Europe/Berlin") that formats epoch milliseconds as a
 * local date and time.
 */
public final class Zone {

	public static final AbstractSerializer serializer = new ZoneSerializer();

	/**
	 * US dollars: boot.card.TimeStamp pairs a zone with an amount in cents as a store price, and
	 * gear.inventory.Listing builds its price tiers in this zone.
	 */
	public static final Zone USD = new Zone("USD");

	private final String id;

	public Zone(String id) {
		this.id = id;
	}

	/** Formats the time as date and time in this zone, e.g. "2024-03-01 14:05". */
	public String format(long millis) {
		return format(millis, true);
	}

	/** Formats the time as date and, if withTime, time of day in this zone. */
	public String format(long millis, boolean withTime) {
		SimpleDateFormat format = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
		format.setTimeZone(TimeZone.getTimeZone(id));
		return format.format(new Date(millis));
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof Zone) && id.equals(((Zone) obj).id);
	}

	@Override
	public String toString() {
		return id;
	}

	/** Writes the zone id. */
	static final class ZoneSerializer extends AbstractSerializer {

		@Override
		protected int getTag() {
			return 1;
		}

		@Override
		protected Object readBody(OpReader reader, int version) throws IoException {
			return new Zone(reader.readString());
		}

		@Override
		protected void writeBody(OpWriter writer, Object object) throws IoException {
			writer.writeString(((Zone) object).id);
		}
	}
}
