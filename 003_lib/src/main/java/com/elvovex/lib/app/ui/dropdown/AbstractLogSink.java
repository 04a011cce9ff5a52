package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.http.client.UrlSchemes;
import com.elvovex.lib.boot.net.scheme.UriSchemes;

/** A log sink that only receives plain text; links are opened instead of written. */
public abstract class AbstractLogSink implements LogSink {

	@Override
	public final void debug(String message) {
		// ignored
	}
	
	/**
	 * HTTP links and mailto addresses are opened rather than written; any other text goes to
	 * writeLine.
	 */
	@Override
	public final void write(String text) {
		if      ( UrlSchemes.isHttp(text) )  { BootController.debugTools.openUrl(text); }
		else if ( UriSchemes.isMailto(text) ) { BootController.debugTools.openEmail(text); }
		else                                         { writeLine(text); }
	}
	public abstract void writeLine(String text);
	
	@Override 
	public final void close() {}  // nothing to do
	
}
