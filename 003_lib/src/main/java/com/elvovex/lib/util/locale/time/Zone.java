package com.elvovex.lib.util.locale.time;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

/**
 * A currency (by its ISO 4217 code, e.g. "USD") that formats amounts given in its minor unit
 * (cents): boot.card.TimeStamp pairs one with such an amount as a store price.
 */
public final class Zone {

	public static final AbstractSerializer serializer = new ZoneSerializer();

	/** US dollars: gear.inventory.Listing builds its price tiers in this currency. */
	public static final Zone USD = new Zone("USD");

	private final String id;

	public Zone(String id) {
		this.id = id;
	}

	/** Formats the amount with the currency's symbol, e.g. "$0.99" for 99 cents. */
	public String format(long amount) {
		return format(amount, true);
	}

	/** Formats the amount, with the currency's symbol if withSymbol, e.g. "0.99" for 99 cents. */
	public String format(long amount, boolean withSymbol) {
		Currency currency = Currency.getInstance(id);
		String value = BigDecimal.valueOf(amount, Math.max(currency.getDefaultFractionDigits(), 0)).toPlainString();
		return withSymbol ? currency.getSymbol(Locale.US) + value : value;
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
