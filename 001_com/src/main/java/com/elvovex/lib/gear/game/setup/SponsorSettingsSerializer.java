package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.list.ObjectList;
import com.elvovex.lib.base.data.stream.CodecInput;
import com.elvovex.lib.base.data.stream.CodecOutput;
import com.elvovex.lib.boot.core.lang.exception.ArgumentException;
import com.elvovex.lib.boot.error.IoException;

final class SponsorSettingsSerializer extends AbstractCodec {

	SponsorSettingsSerializer() {
	}

	@Override
	protected int getBits() {
		return 2;
	}

	/**
	 * Each list is written as an int count followed by its elements. Betting groups also carry
	 * their own inner length.
	 */
	protected void writeSettings(CodecOutput out, SponsorSettings settings) throws IoException {
		out.writeInt(settings.consumableCosts.size());
		for (int i = 0; i < settings.consumableCosts.size(); i++) {
			ConsumableCost.serializer.writeNullable(out, settings.consumableCosts.get(i));
		}
		
		out.writeInt(settings.betProducts.size());
		for (int i = 0; i < settings.betProducts.size(); i++) {
			BettingProduct[] products = (BettingProduct[])settings.betProducts.get(i);
			out.writeInt(products.length);
			for (int j = 0; j < products.length; j++) {
				BettingProduct.serializer.writeNullable(out, products[j]);
			}
		}
		
		out.writeInt(settings.playSponsors.size());
		for (int i = 0; i < settings.playSponsors.size(); i++) {
			RankAmounts.serializer.writeNullable(out, settings.playSponsors.get(i));
		}
		
		out.writeInt(settings.gameSponsors.size());
		for (int i = 0; i < settings.gameSponsors.size(); i++) {
			RankAmounts.serializer.writeNullable(out, settings.gameSponsors.get(i));
		}
		
		// since version 2
		out.markVersion(2);
		out.writeBoolean(settings.enabled);
		out.markVersion(1);
	}
	
	/**
	 * A negative count from the stream is rejected before any loop runs.
	 */
	private static int readCount(CodecInput in) {
		int size = in.readInt();
		if (size < 0) {
			throw new ArgumentException("Invalid element count: " + size);
		}
		return size;
	}
	
	protected SponsorSettings readSettings(CodecInput in, int version) {
		SponsorSettings settings = new SponsorSettings();
		
		int size = readCount(in);
		settings.consumableCosts = new ObjectList(2);
		for (int i = 0; i < size; i++) {
			settings.consumableCosts.add(ConsumableCost.serializer.readValue(in));
		}
		
		size = readCount(in);
		settings.betProducts = new ObjectList(4);
		for (int i = 0; i < size; i++) {
			int count = readCount(in);
			ObjectList items = new ObjectList(4);
			for (int j = 0; j < count; j++) {
				items.add(BettingProduct.serializer.readValue(in));
			}
			
			BettingProduct[] products = new BettingProduct[items.size()];
			for (int j = 0; j < products.length; j++) {
				products[j] = (BettingProduct)items.get(j);
			}
			settings.betProducts.add((Object)products);
		}
		
		size = readCount(in);
		settings.playSponsors = new ObjectList(16);
		for (int i = 0; i < size; i++) {
			settings.playSponsors.add(RankAmounts.serializer.readValue(in));
		}
		
		size = readCount(in);
		settings.gameSponsors = new ObjectList(16);
		for (int i = 0; i < size; i++) {
			settings.gameSponsors.add(RankAmounts.serializer.readValue(in));
		}
		
		// since version 2
		if (version >= 2) {
			settings.enabled = in.readBoolean();
		} else {
			settings.enabled = false;
		}
		
		return settings;
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return readSettings(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		writeSettings(out, (SponsorSettings)data);
	}

}
