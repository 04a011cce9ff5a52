/*
 * Encodes a SponsorConfig as four counted sections (consumable costs, bet product groups, play
 * sponsors, game sponsors), followed by the enabled flag, and decodes the same layout. Each
 * section starts with an int count, and each bet product group nests a second count for its own
 * array. Reading checks every count through readCount and rebuilds the lists, turning each group's
 * list back into a RankedProduct array. The enabled flag is read only when the version is 2 or
 * higher, so version 1 input reads as disabled.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;

import com.elvovex.lib.gear.competition.format.RankedItemCosts;
import com.elvovex.lib.gear.competition.format.RankedProduct;
import com.elvovex.lib.gear.competition.format.ItemCost;
import com.elvovex.lib.gear.competition.format.SponsorConfig;
final class SponsorSettingsSerializer extends AbstractSerializer {

	SponsorSettingsSerializer() {
	}

	@Override
	protected int getTag() {
		// Tag 2 matches the version check in readSettings that decides whether the enabled flag is
		// present.
		return 2;
	}

	protected void writeSettings(OpWriter out, SponsorConfig settings) throws IoException {
		out.writeInt(settings.consumableCosts.size());
		for (int i = 0; i < settings.consumableCosts.size(); i++) {
			ItemCost.serializer.write(out, settings.consumableCosts.get(i));
		}
		
		out.writeInt(settings.betProducts.size());
		for (int i = 0; i < settings.betProducts.size(); i++) {
			RankedProduct[] products = (RankedProduct[])settings.betProducts.get(i);
			// Each group writes its own length, so a group of three ranks for one item becomes 3
			// followed by three products.
			out.writeInt(products.length);
			for (int j = 0; j < products.length; j++) {
				RankedProduct.serializer.write(out, products[j]);
			}
		}
		
		out.writeInt(settings.playSponsors.size());
		for (int i = 0; i < settings.playSponsors.size(); i++) {
			RankedItemCosts.serializer.write(out, settings.playSponsors.get(i));
		}
		
		out.writeInt(settings.gameSponsors.size());
		for (int i = 0; i < settings.gameSponsors.size(); i++) {
			RankedItemCosts.serializer.write(out, settings.gameSponsors.get(i));
		}
		
		// since version 2
		out.markVersion(2);
		out.writeBoolean(settings.enabled);
		out.markVersion(1);
	}
	
	/**
	 * Rejects a negative count before it is used as a loop bound; zero is accepted and yields an
	 * empty section.
	 */
	private static int readCount(OpReader in) throws IoException {
		int size = in.readInt();
		if (size < 0) {
			throw new RuntimeBootException("Invalid element count: " + size);
		}
		return size;
	}
	
	protected SponsorConfig readSettings(OpReader in, int version) throws IoException {
		SponsorConfig settings = new SponsorConfig();
		
		int size = readCount(in);
		settings.consumableCosts = new ObjectList(2);
		for (int i = 0; i < size; i++) {
			settings.consumableCosts.add(ItemCost.serializer.read(in));
		}
		
		size = readCount(in);
		settings.betProducts = new ObjectList(4);
		for (int i = 0; i < size; i++) {
			int count = readCount(in);
			ObjectList items = new ObjectList(4);
			for (int j = 0; j < count; j++) {
				items.add(RankedProduct.serializer.read(in));
			}
			
			// The list is copied into an exactly sized array because bet product groups are stored
			// as arrays, not lists.
			RankedProduct[] products = new RankedProduct[items.size()];
			for (int j = 0; j < products.length; j++) {
				products[j] = (RankedProduct)items.get(j);
			}
			settings.betProducts.add((Object)products);
		}
		
		size = readCount(in);
		settings.playSponsors = new ObjectList(16);
		for (int i = 0; i < size; i++) {
			settings.playSponsors.add(RankedItemCosts.serializer.read(in));
		}
		
		size = readCount(in);
		settings.gameSponsors = new ObjectList(16);
		for (int i = 0; i < size; i++) {
			settings.gameSponsors.add(RankedItemCosts.serializer.read(in));
		}
		
		// since version 2
		if (version >= 2) {
			settings.enabled = in.readBoolean();
		} else {
			// Data older than version 2 carries no flag, so it defaults to disabled.
			settings.enabled = false;
		}
		
		return settings;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readSettings(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writeSettings(out, (SponsorConfig)data);
	}

}
