/*
 * Text terminal that keeps both the scrollback and the command being typed in one multi-line edit
 * field, with each prompt written as "> ". The key filter and the enter action call
 * getCaretPosition to find where the editable command starts. History holds submitted commands,
 * with historyIndex as the browsing cursor. The output methods move to the end, append, then trim
 * and scroll.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Terminal console view allows user to enter lines of commands.
 * 
 */
public class TerminalConsole extends AbstractConsole {

	CommandListener commandListener;
	private final WeightedLinearLayout screen;
	final MultiLineEdit input;
	final ScrollView output;
	
	/**
	 * Commands in submission order. historyIndex equals the size when nothing is being browsed, so
	 * the first Up press shows the newest entry.
	 */
	final ObjectList history = new ObjectList(64);
	int historyIndex = history.size();
	
	public TerminalConsole() {
		this(Environment.DEFAULT);
	}
	
	public TerminalConsole(ViewCache cache) {
		super(cache);
		
		this.screen = new ConsoleFocusTracker(this, 4);

		InputStyleDef style = (InputStyleDef)getContext().getDecoder();
		style.resetLayout();
		input = new ConsoleTextField(this, style);
		input.setLayer(KerningMode.POPULAR);
		input.setNormalizeText(true);
		// getCaretPosition assumes every editable line starts with these two prompt characters.
		input.insertText("> ");
		
		input.setListener(new ConsoleEnterAction(this));
		input.setInputFilter(new ConsoleKeyHandler(this));                

		output = new ScrollView(getContext().getGestureDetector(), UiFactory.newSpacerSized(1073741824, UiFactory.newSplitFour(input, 2, 2, 2, 2)));
		screen.addWeighted(output);
	}

	@Override
	public Component getView() {
		return screen;
	}
	
	@Override
	public void setCommandListener(CommandListener listener) {
		this.commandListener = listener;
	}

	final int getCaretPosition() {   
		// For "a\n> ls", lastIndexOf gives 1, so start is 1 + 1 + 2 = 4, the index of "l"; with no
		// newline it is -1 + 1 + 2 = 2, just after the first prompt.
		int start = StringUtil2.lastIndexOf(input.getText(), "\n") + 1 + "> ".length();
		// for safety, just make the caret is within range
		if (start < 0) {
			start = 0;
		} else if (start > input.getText().length()) {
			// Reached when the text ends in a newline, e.g. "ok\n" gives 5, which is clamped to
			// length 3.
			start = input.getText().length();
		}                    

		return start;
	}

	private void trimOutput() {
		int maxLines = 1000; 
		// When the count from getFirstNewline exceeds 1000, the difference is deleted, e.g. 1004
		// removes 4.
		int lines = input.getFirstNewline();
		if (lines > maxLines) {
			input.deleteLines(lines - maxLines);
		}
		output.scrollToEnd();
	}
	
	@Override
	public void print(String text) {
		input.moveToEnd();
		input.insertText(text);
		// print adds no newline itself, so text without a trailing newline leaves the new prompt
		// on the same line.
		input.insertText("> ");
		trimOutput();
	}

	@Override
	public void println(String text) {
		input.moveToEnd();
		// Adds only a newline, ending the line the user typed; no prompt is written here, because
		// print or printError adds one when the command's result arrives.
		input.insertText("\n");
		trimOutput();
	}

	@Override
	public void printError(String text) {
		input.moveToEnd();
		input.insertText("ERROR: " + text + "\n");
		input.insertText("> ");
		trimOutput();
	}

}
