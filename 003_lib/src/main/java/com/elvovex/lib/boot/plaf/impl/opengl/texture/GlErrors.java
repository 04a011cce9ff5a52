/*
 * Reads the current GL error flag and logs it as a GeneralException tagged with the caller's
 * source label. A framebuffer error also triggers a framebuffer status query, whose result is
 * logged at debug level. The silent variant still consumes the flag but logs nothing, so a
 * following checkError only sees errors raised after it.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;

final class GlErrors {

	public static void checkError(String source) {
		reportError(source, false);
	}
	
	public static void checkErrorSilently() {
		// source stays null here, because silent mode never builds a message.
		reportError(null, true);
	}
	
	private static void reportError(String source, boolean silient) {
		GlBindings gl = GlContext.gl;

		// check error
		int error = gl.getError();
		
		// report error
		switch (error) {
		case GL20.GL_NO_ERROR:
			break;
			
		case GL20.GL_INVALID_ENUM:
			if (!silient) {
				Log.error(new GeneralException("INVALID_ENUM "+"[at "+source+"]"), "OpenGL Error");
			}
			break;
			
		case GL20.GL_INVALID_VALUE:
			if (!silient) {
				Log.error(new GeneralException("INVALID_VALUE "+"[at "+source+"]"), "OpenGL Error");
			}
			break;
			
		case GL20.GL_INVALID_OPERATION:
			if (!silient) {
				Log.error(new GeneralException("INVALID_OPERATION "+"[at "+source+"]"), "OpenGL Error");
			}
			break;
			
		case GL20.GL_INVALID_FRAMEBUFFER_OPERATION:
			if (!silient) {
				Log.error(new GeneralException("INVALID_FRAMEBUFFER_OPERATION "+"[at "+source+"]"), "OpenGL Error");

				// The status query is wrapped, so a failure while diagnosing is logged instead of
				// escaping the check.
				try {
					// check the framebuffer status
					int fbstatus = gl.checkFramebufferStatus(GL20.GL_FRAMEBUFFER);
					
					switch (fbstatus) {
					case GL20.GL_FRAMEBUFFER_COMPLETE:
						Log.debug("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_COMPLETE (unexpected, but OK!?).");
						break;
						
					case GL20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT:
						Log.debug("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT.");
						break;
						
					case GL20.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT:
						Log.debug("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT.");
						break;
						
					case GL20.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS:
						Log.debug("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS.");
						break;
						
					case GL20.GL_FRAMEBUFFER_UNSUPPORTED:
						Log.debug("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_UNSUPPORTED.");
						break;
						
					default:
						Log.debug("OpenGL Error/Detail: Framebuffer Status was "+fbstatus+" (unknown code).");
					}
				} catch (Exception e) {
					Log.error(e, "OpenGL Error while checking framebuffer status.");
				}
			}
			break;
			
		case GL20.GL_OUT_OF_MEMORY:
			if (!silient) {
				Log.error(new GeneralException("OUT_OF_MEMORY "+"[at "+source+"]"), "OpenGL Error");
			}	
			break;
			
		default:
			if (!silient) {
				Log.error(new GeneralException("OpenGL Error "+error+" (unknown error number) [at "+source+"]"), "OpenGL Error");
			}
		}
	}
	
}
