package com.elvovex.lib.command;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The text a command printed on the server's admin terminal.
 */
public final class CommandOutput {

	public static final AbstractSerializer serializer = new AbstractSerializer() {

		@Override
		protected int getTag() {
			return 1;
		}

		@Override
		protected void writeBody(OpWriter out, Object object) throws IoException {
			out.writeString(((CommandOutput) object).text);
		}

		@Override
		protected Object readBody(OpReader in, int version) throws IoException {
			return new CommandOutput(in.readString());
		}
	};

	final String text;

	public CommandOutput(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}

}
