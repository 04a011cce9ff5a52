/*
 * Reads one pending error code from GL through GlContext.glApi and, unless quiet, logs it as a
 * warning wrapped in a GeneralException that carries the location text. Each call takes only one
 * code, so several pending errors need several calls. For INVALID_FRAMEBUFFER_OPERATION it also
 * queries the framebuffer status and logs a detail line. A failure in that query is logged, not
 * thrown.
 */
package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;

final class GlDebug {

  /**
   * Checks for OpenGL errors and logs the oldest one.
   * @param location the String describing the location (used for debugging purposes).
   */
  public static void check(String location)  {
    // A null location shows up as "null" inside the message.
    checkErrors(location, false);
  }
  
  // fetches the oldest error without logging it
  public static void checkQuietly() {
    // Takes one pending code off the GL error flag and logs nothing, because quiet skips every log
    // branch.
    checkErrors(null, true);
  }

  private static void checkErrors(String location, boolean quiet) {
    // fetch the oldest error and log it (unless quiet)
    GlApi glApi = GlContext.glApi;
    int error = glApi.getError();
    // Example: INVALID_VALUE with location "GL20Buffer(...)" logs "INVALID_VALUE [at
    // GL20Buffer(...)]".
    switch (error) {
    case GL.NO_ERROR:
      break;
    case GL.INVALID_ENUM:
      if (!quiet) {
        Log.warn("OpenGL Error", new GeneralException("INVALID_ENUM [at " + location + "]"));
      }
      break;
    case GL.INVALID_VALUE:
      if (!quiet) {
        Log.warn("OpenGL Error", new GeneralException("INVALID_VALUE [at " + location + "]"));
      }
      break;
    case GL.INVALID_OPERATION:
      if (!quiet) {
        Log.warn("OpenGL Error", new GeneralException("INVALID_OPERATION [at " + location + "]"));
      }
      break;
    case GL.OUT_OF_MEMORY:
      if (!quiet) {
        Log.warn("OpenGL Error", new GeneralException("OUT_OF_MEMORY [at " + location + "]"));
      }
      break;
    case GL.INVALID_FRAMEBUFFER_OPERATION:
      if (!quiet) {
        Log.warn("OpenGL Error", new GeneralException("INVALID_FRAMEBUFFER_OPERATION [at " + location + "]"));
        
        // get more information...
        try {
          // Asks for the status of the framebuffer currently bound to GL.FRAMEBUFFER.
          int framebufferStatus = glApi.checkFramebufferStatus(GL.FRAMEBUFFER);
          switch (framebufferStatus) {
          // COMPLETE here contradicts the error just read, so it is logged as unexpected rather
          // than as a cause.
          case GL.FRAMEBUFFER_COMPLETE:
            Log.error("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_COMPLETE (unexpected, but OK!?).");
            break;
          case GL.FRAMEBUFFER_INCOMPLETE_ATTACHMENT:
            Log.error("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT.");
            break;
          case GL.FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT:
            Log.error("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT.");
            break;
          case GL.FRAMEBUFFER_INCOMPLETE_DIMENSIONS:
            Log.error("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS.");
            break;
          case GL.FRAMEBUFFER_UNSUPPORTED:
            Log.error("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_UNSUPPORTED.");
            break;
          default:
            Log.error("OpenGL Error/Detail: Framebuffer Status was " + framebufferStatus + " (unknown code).");
          }
        } catch (Exception e) {
          // log and continue
          Log.warn("OpenGL Error while checking framebuffer status.", e);
        }
      }
      break;
    // Codes outside the listed constants are logged by their number.
    default: {
      if (!quiet) {
        Log.warn("OpenGL Error", new GeneralException("OpenGL Error " + error + " (unknown error number) [at " + location + "]"));
      }
    }
    }  // end switch
  }

}
