package com.elvovex.lib.command;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A command for the server's admin terminal: a name and its arguments.
 */
public final class Command {

	public static final AbstractSerializer serializer = new CommandSerializer();

	final String name;
	final String[] arguments;

	public Command(String name, String[] arguments) {
		this.name = name;
		this.arguments = arguments;
	}

	public String getName() {
		return name;
	}

	public String[] getArguments() {
		return arguments;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name);
		for (int i = 0; i < arguments.length; i++) {
			text.append(' ').append(arguments[i]);
		}
		return text.toString();
	}

}
