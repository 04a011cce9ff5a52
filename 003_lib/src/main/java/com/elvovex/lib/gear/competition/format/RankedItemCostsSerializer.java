/*
 * Encodes a RankedItemCosts as its rank (a long), an int count, and then each ItemAmount through
 * that class's own serializer. read follows the same order and sizes the list from the stored
 * count.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class RankedItemCostsSerializer extends AbstractSerializer {
    
    @Override
    protected int getTag() {
        return 1;
    }
    
    /**
     * The count is written before the elements so that read knows how many ItemAmount records
     * follow.
     */
    protected void write(OpWriter writer, RankedItemCosts costs) throws IoException {
        // write rank
        writer.writeLong(costs.rank);
        
        // write amounts
        writer.writeInt(costs.amounts.size());
        for (int i = 0; i < costs.amounts.size(); i++) {
            ItemAmount.serializer.write(writer, (ItemAmount) costs.amounts.get(i));
        }
    }

    /**
     * Example: a rank-1 group with two amounts is read as a long, the int 2, and then two
     * ItemAmount records; a count of 0 gives an empty amounts list.
     */
    protected RankedItemCosts read(OpReader reader, int version) throws IoException {
        RankedItemCosts costs = new RankedItemCosts();
        
        // read rank
        costs.rank = reader.readLong();
        
        // read amounts
        int count = reader.readInt();
        costs.amounts = new ObjectList(count);
        for (int i = 0; i < count; i++) {
            costs.amounts.add((ItemAmount) ItemAmount.serializer.read(reader));
        }
        
        return costs;
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return read(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object o) throws IoException {
        write(writer, (RankedItemCosts) o);
    }

}
