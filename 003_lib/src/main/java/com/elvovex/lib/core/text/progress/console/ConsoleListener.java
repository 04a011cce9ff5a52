/*
 * Empty token class; it has no equals override, so ConsoleProgress matches listeners by identity.
 */
package com.elvovex.lib.core.text.progress.console;

public final class ConsoleListener {
	
}
