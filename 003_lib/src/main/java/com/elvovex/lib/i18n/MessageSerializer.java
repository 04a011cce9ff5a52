package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;

class MessageSerializer extends AbstractSerializer {
	
	MessageSerializer() {
		super();
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeMessage(OpWriter writer, Message message) throws IoException {
		// write message
		writer.writeString(message.getKey());
		
		// write parameters
		Object[] params = message.getParams();
		// A boolean flag keeps null params separate from an empty array when read back.
		if (params != null ) {
			// write that we have parameters
			writer.writeBoolean(true);
			
			// write length of message parameters
			writer.writeInt(params.length);

			// write all params
			for (int i = 0; i < params.length; i++) {
				// write as parameter: try to determine type and write accordingly
				Object param = params[i];
				if (param instanceof CalendarTime) {
					// Tag 1 is CalendarTime and tag 2 is Locale; anything else is written as a
					// String by toString, so other types come back as Strings.
					writer.writeInt(1);
					CalendarTime.SERIALIZER.write(writer, (CalendarTime)param);
				} else if (param instanceof Locale) {
					writer.writeInt(2);
					Locale.SERIALIZER.write(writer, (Locale)param);
				} else {
					// default is simple String
					writer.writeInt(0);
					writer.writeString(param != null ? param.toString() : null);
				}	
			}
		} else {
			// write that we have no parameters
			writer.writeBoolean(false);
		}
	}
	
	protected Message readMessage(OpReader reader, int version) throws IoException {
		String key = reader.readString();

		if (reader.readBoolean()) {
			// we have parameters
			
			int size = reader.readInt();
			// A negative count marks a corrupt stream and is rejected instead of being used as a
			// loop bound.
			if (size < 0) {
				throw new RuntimeBootException("Invalid parameter count: " + size);
			}
			// grow with the parameters actually read rather than the declared count
			ObjectList list = new ObjectList(8);
			
			// read all the parameters
			for (int i = 0; i < size; i++) {
				int type = reader.readInt();
				
				switch (type) {
					case 0:
						// String
						list.add(reader.readString());
						break;
					case 1:
						// Time
						list.add(CalendarTime.SERIALIZER.read(reader));
						break;
					case 2: // Locale
						list.add(Locale.SERIALIZER.read(reader));
						break;
					// An unknown tag reads no payload, so every later value in the stream is read
					// from the wrong position.
					default:
						// not recognized: contents are not read
						Log.error("Cannot parse argument type: " + type);
						list.add(null);
				}
			}
			Object[] params = list.toArray(Object.class);
			
			return new Message(key, params);
		} else {
			// we have no parameters
			return new Message(key);
		}
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readMessage(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object processed) throws IoException {
		writeMessage(writer, (Message)processed);
	}
	
}
