/*
 * Writes a SponsorConfig as four count-prefixed sections in fixed order (play costs, product
 * groups, play sponsors, game sponsors), each element through its own serializer, followed by the
 * active flag. read consumes the same sections in the same order. Product groups are nested: an
 * int group count, then for each group an int length followed by that many RankedProduct records.
 * The active flag is the only versioned part: read takes it only when the version is at least 2.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class SponsorConfigSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
		return 2;
	}
	
	/**
	 * The stream carries no section names, only counts and records, so any change to the order
	 * here needs the same change in read.
	 */
	protected void write(OpWriter writer, SponsorConfig winSponsorConfig) throws IoException {
	    
	    // write cost ranks
	    writer.writeInt(winSponsorConfig.playCosts.size());
	    for (int i = 0; i < winSponsorConfig.playCosts.size(); i++) {
	        ItemCost.serializer.write(writer, (ItemCost) winSponsorConfig.playCosts.get(i));
	    }
	    
	    // write product ranks
	    writer.writeInt(winSponsorConfig.productRanks.size());
	    for (int i = 0; i < winSponsorConfig.productRanks.size(); i++) {
	        RankedProduct[] item = (RankedProduct[]) winSponsorConfig.productRanks.get(i);
	        // Each group's own length goes before its records, so groups of different sizes can be
	        // read back.
	        writer.writeInt(item.length);
	        for (int j = 0; j < item.length; j++) {
	            RankedProduct.serializer.write(writer, item[j]);
	        }
	    }
	    
        // write play sponsors and amounts
        writer.writeInt(winSponsorConfig.playSponsors.size());
        for (int i = 0; i < winSponsorConfig.playSponsors.size(); i++) {
            RankedItemCosts.serializer.write(writer, (RankedItemCosts) winSponsorConfig.playSponsors.get(i));
        }
        
        // write game sponsors and amounts
        writer.writeInt(winSponsorConfig.gameSponsors.size());
        for (int j = 0; j < winSponsorConfig.gameSponsors.size(); j++) {
            RankedItemCosts.serializer.write(writer, (RankedItemCosts) winSponsorConfig.gameSponsors.get(j));
        }
		
		// version 2
		writer.writeAltValue(2);
		writer.writeBoolean(winSponsorConfig.active);
		writer.writeAltValue(1);
	}

	protected SponsorConfig read(OpReader reader, int version) throws IoException {
		SponsorConfig winSponsorConfig = new SponsorConfig();

        // read cost ranks
        int costRanks = reader.readInt();
        // Each list is sized from its stored count, and the same count drives the loop, so a count
        // of 0 gives an empty list.
        winSponsorConfig.playCosts = new ObjectList(costRanks);
        for (int i = 0; i < costRanks; i++) {
            winSponsorConfig.playCosts.add((ItemCost) ItemCost.serializer.read(reader));
        }
        
	    // read product ranks
        int productRanks = reader.readInt();
        winSponsorConfig.productRanks = new ObjectList(productRanks);
        for (int i = 0; i < productRanks; i++) {
            // The array is added to the list before it is filled. Because the list holds the array
            // by reference, the filled slots show up in the list. Example: a stored length of 3
            // gives a three-slot array that the inner loop fills from three RankedProduct records.
            RankedProduct[] item = new RankedProduct[reader.readInt()];
            winSponsorConfig.productRanks.add((Object) item);
            for (int j = 0; j < item.length; j++) {
                item[j] = (RankedProduct) RankedProduct.serializer.read(reader);
            }
        }
        
        // read play sponsors and amounts
        int playSponsors = reader.readInt();
        winSponsorConfig.playSponsors = new ObjectList(playSponsors);
        for (int i = 0; i < playSponsors; i++) {
            winSponsorConfig.playSponsors.add((RankedItemCosts) RankedItemCosts.serializer.read(reader));
        }
        
        // read game sponsors and amounts
        int gameSponsors = reader.readInt();
        winSponsorConfig.gameSponsors = new ObjectList(gameSponsors);
        for (int i = 0; i < gameSponsors; i++) {
            winSponsorConfig.gameSponsors.add((RankedItemCosts) RankedItemCosts.serializer.read(reader));
        }
        
        // read active status
        if (version >= 2) {
        	winSponsorConfig.active = reader.readBoolean();
        } else {
        	winSponsorConfig.active = false;
        }
		
		return winSponsorConfig;
	}

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return read(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object o) throws IoException {
        write(writer, (SponsorConfig) o);
    }

}
