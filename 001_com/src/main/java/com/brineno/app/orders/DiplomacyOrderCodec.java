package com.brineno.app.orders;

import com.brineno.app.diplomacy.ActionKind;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.boot.error.IoException;

/**
 * The field order must match exactly between writeOrder and readOrder. New fields are appended
 * behind a version mark.
 */
final class DiplomacyOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 2;
	}	
	
	protected void writeOrder(Output writer, DiplomacyOrder order) throws IoException {
		Octet.serializer.writeNullable(writer, order.firstRef);
		Octet.serializer.writeNullable(writer, order.secondRef);
		Octet.serializer.writeNullable(writer, order.firstEntityRef);
		Octet.serializer.writeNullable(writer, order.secondEntityRef);
		ActionKind.serializer.writeNullable(writer, order.topic);
		Octet.serializer.writeNullable(writer, order.firstFocusRef);
		writer.writeInt(order.firstValue);
		Octet.serializer.writeNullable(writer, order.secondFocusRef);
		writer.writeInt(order.secondValue);
		
		Octet.serializer.writeNullable(writer, order.firstCityRef);
		Octet.serializer.writeNullable(writer, order.secondCityRef);
		
		Octet.serializer.writeNullable(writer, order.thirdEntityRef);
		
		Octet.serializer.writeNullable(writer, order.mapRef);
		
		// version 2
		
		writer.mark(2);
		
		// write location/place
		
		Octet.serializer.writeNullable(writer, order.contextRef);
		
		// The scores follow this mark and are read for every version, so their position must stay
		// last.
		writer.mark(1);
		
		// values
		
		writer.writeInt(order.firstScore);
		writer.writeInt(order.secondScore);
		writer.writeInt(order.thirdScore);		
	}

	protected DiplomacyOrder readOrder(Input reader, int version) {
		// The id is 0 rather than read from the stream, so the decoded order's identity comes only
		// from this codec.
		DiplomacyOrder order = new DiplomacyOrder(0);
		
		order.firstRef = (Octet)Octet.serializer.readValue(reader);
		order.secondRef = (Octet)Octet.serializer.readValue(reader);
		order.firstEntityRef = (Octet)Octet.serializer.readValue(reader);
		order.secondEntityRef = (Octet)Octet.serializer.readValue(reader);
		order.topic = (ActionKind)ActionKind.serializer.readValue(reader);
		order.firstFocusRef = (Octet)Octet.serializer.readValue(reader);
		order.firstValue = reader.readInt();
		order.secondFocusRef = (Octet)Octet.serializer.readValue(reader);
		order.secondValue = reader.readInt();
		
		order.firstCityRef = (Octet)Octet.serializer.readValue(reader);
		order.secondCityRef = (Octet)Octet.serializer.readValue(reader);
		
		order.thirdEntityRef = (Octet)Octet.serializer.readValue(reader);
		
		order.mapRef = (Octet)Octet.serializer.readValue(reader);
				
		// version 2
		 
		if (version >= 2) {
			// read location/place
			
			order.contextRef = (Octet)Octet.serializer.readValue(reader);
		} else {
			// default values for bytes not yet present in version 1			
			
			order.contextRef = null;
		}
		
		// values
		
		order.firstScore = reader.readInt();
		order.secondScore = reader.readInt();
		order.thirdScore = reader.readInt();		
		
		// return the object
		
		return order;		
	}
	
	@Override
	protected Object readData(Input reader, int version) {
		return readOrder(reader, version);
	}

	@Override
	protected void writeData(Output writer, Object value) throws IoException {
		writeOrder(writer, (DiplomacyOrder)value);
	}

}
