/*
 * Serializes DiplomacyOrder to and from the library's writer and reader as a fixed sequence of
 * fields. writeOrder emits references, topic, integer values and scores in one order, and
 * readOrder must consume the same fields in the same order, because the stream carries no field
 * names. The version given to readOrder decides whether contextRef is present; for older data it
 * stays null. readBody and writeBody are the AbstractSerializer hooks that route to these two
 * methods.
 */
package com.brineno.app.orders;

import com.brineno.app.diplomacy.ActionKind;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class DiplomacyOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Tag value returned to AbstractSerializer for this codec.
		return 2;
	}	
	
	/**
	 * Any change to the order of these writes must be made in readOrder too, or every later field
	 * is read into the wrong member.
	 */
	protected void writeOrder(OpWriter writer, DiplomacyOrder order) throws IoException {
		ByteValue.SERIALIZER.write(writer, order.firstRef);
		ByteValue.SERIALIZER.write(writer, order.secondRef);
		ByteValue.SERIALIZER.write(writer, order.firstEntityRef);
		ByteValue.SERIALIZER.write(writer, order.secondEntityRef);
		ActionKind.CODEC.write(writer, order.topic);
		ByteValue.SERIALIZER.write(writer, order.firstFocusRef);
		writer.writeInt(order.firstValue);
		ByteValue.SERIALIZER.write(writer, order.secondFocusRef);
		writer.writeInt(order.secondValue);
		
		ByteValue.SERIALIZER.write(writer, order.firstCityRef);
		ByteValue.SERIALIZER.write(writer, order.secondCityRef);
		
		ByteValue.SERIALIZER.write(writer, order.thirdEntityRef);
		
		ByteValue.SERIALIZER.write(writer, order.mapRef);
		
		// version 2
		
		writer.writeAltValue(2);
		
		// write location/place
		
		ByteValue.SERIALIZER.write(writer, order.contextRef);
		
		writer.writeAltValue(1);
		
		// values
		
		writer.writeInt(order.firstScore);
		writer.writeInt(order.secondScore);
		writer.writeInt(order.thirdScore);		
	}

	protected DiplomacyOrder readOrder(OpReader reader, int version) throws IoException {
		// Read orders start with id 0, because the turn-based id is not part of the stream.
		DiplomacyOrder order = new DiplomacyOrder(0);
		
		// Null references written by writeOrder must come back as null, since the getters test for
		// null before looking anything up.
		order.firstRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		order.secondRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		order.firstEntityRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		order.secondEntityRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		order.topic = (ActionKind)ActionKind.CODEC.read(reader);
		order.firstFocusRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		order.firstValue = reader.readInt();
		order.secondFocusRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		order.secondValue = reader.readInt();
		
		order.firstCityRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		order.secondCityRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		
		order.thirdEntityRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		
		order.mapRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
				
		// version 2
		 
		if (version >= 2) {
			// read location/place
			
			order.contextRef = (ByteValue)ByteValue.SERIALIZER.read(reader);
		} else {
			// default values for bytes not yet present in version 1			
			
			order.contextRef = null;
		}
		
		// values
		
		order.firstScore = reader.readInt();
		// The scores are read after the optional context, which matches where writeOrder places
		// them.
		order.secondScore = reader.readInt();
		order.thirdScore = reader.readInt();		
		
		// return the object
		
		return order;		
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		// Forwards the stream version so readOrder can skip contextRef for data written before it
		// existed.
		return readOrder(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		// The cast assumes this codec is only given DiplomacyOrder instances, and anything else
		// fails with ClassCastException.
		writeOrder(writer, (DiplomacyOrder)value);
	}

}
