package com.elvovex.lib.command;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class CommandSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		Command command = (Command) object;
		out.writeString(command.name);
		out.writeInt(command.arguments.length);
		for (int i = 0; i < command.arguments.length; i++) {
			out.writeString(command.arguments[i]);
		}
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		String name = in.readString();
		String[] arguments = new String[in.readInt()];
		for (int i = 0; i < arguments.length; i++) {
			arguments[i] = in.readString();
		}
		return new Command(name, arguments);
	}

}
