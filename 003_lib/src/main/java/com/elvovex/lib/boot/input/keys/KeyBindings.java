/*
 * Keeps an ordered list of key commands beside a parallel list of enabled flags. dispatch offers a
 * key to every command, and getHelpText joins the enabled commands into lines. Both lists must
 * stay the same length and index-aligned, which addBinding keeps by appending to both together.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.StringUtil2;

/**
 * Container of key bindings; bindings added as disabled are left out of the help text.
 * It maps key bindings to help text for convenience.
 */
public final class KeyBindings {

	/**
	 * Shared default set, built once when this class loads.
	 */
	public static final KeyBindings DEFAULT = createDefault();

	private final ObjectList/*<KeyCommand>*/ commands;
	private final ObjectList/*<Boolean>*/ enabled;
	
	/**
	 * DESELECT, FULLSCREEN and SCREENSHOT are still dispatched but left out of the help text; the
	 * others appear in the order added here.
	 */
	public static KeyBindings createDefault() {
		KeyBindings bindings = create(16);
		
		bindings.addBinding(KeyCommand.DESELECT, false);
		bindings.addBinding(KeyCommand.FULLSCREEN, false);
		
		bindings.addBinding(KeyCommand.SCREENSHOT_HINT);
		bindings.addBinding(KeyCommand.RECORD);

		bindings.addBinding(KeyCommand.CLOSE_APP);
		bindings.addBinding(KeyCommand.FONT_HINTING);
		bindings.addBinding(KeyCommand.ORIENTATION);
		bindings.addBinding(KeyCommand.WINDOW_SIZE);
		bindings.addBinding(KeyCommand.REDUCE_MEMORY);
		bindings.addBinding(KeyCommand.SUBMIT_LOGS);
		bindings.addBinding(KeyCommand.SOFTWARE_INFO);
		bindings.addBinding(KeyCommand.SYSTEM_INFO);
		bindings.addBinding(KeyCommand.SAVE_IMAGES);
		bindings.addBinding(KeyCommand.TEST_INSETS);
		bindings.addBinding(KeyCommand.TOUCH_MODE);
		
		bindings.addBinding(KeyCommand.SCREENSHOT, false);
		
		return bindings;
	}
	
	
	private KeyBindings(int size) {
		this.commands = new ObjectList(size);
		this.enabled = new ObjectList(size);
	}
	
	public static KeyBindings create(int size) {
		return new KeyBindings(size);
	}
	
	/**
	 * Every matching command runs, so two bindings with the same key and modifiers both execute;
	 * the result is true if at least one matched.
	 */
	public boolean dispatch(Key key, KeyState keyState) {
		// we try to cover all commands/keys (no early exit)
		boolean result = false;
		
		for (int i = 0; i < commands.size(); i++) {
			KeyCommand command = (KeyCommand)commands.get(i);
			if (command.trigger(key, keyState) == true) {
				result = true;
			}
		}
		
		return result;
	}

	public void addBinding(KeyCommand command) { 
		this.addBinding(command, true);
	}	

	public void addBinding(KeyCommand command, boolean enabled) { 
		this.commands.add(command);
		this.enabled.add(enabled);
	}

	
	/**
	 * Each enabled command gives one line, prefixed by indent spaces and separated by newlines
	 * with none trailing; with no enabled commands the result is empty.
	 */
	public String getHelpText(Locale locale, int indent) {
		String text = "";
		for (int i = 0; i < commands.size(); i++) {
			if (((Boolean)enabled.get(i)).booleanValue() == true) {
				if (text.length() > 0) text += '\n';
				
				// key command
				KeyCommand command = (KeyCommand)commands.get(i);
				text += StringUtil2.spaces(indent) + command.getHelpNameLine(locale);
			}
		}

		return text;
	}
	
	public String getHelpText(Locale locale) { 
		return getHelpText(locale, 0);
	}
	
	public String toString() {
		return getHelpText(Locale.getDefault());
	}
}
