/*
 * Wraps the subclass's readContent and writeContent with error handling and keeps a DefaultNode
 * copy of the last attribute written without error. A failed read logs the error and falls back to
 * that copy; a failed write only logs it, so neither method lets an error reach the caller.
 */
package com.elvovex.lib.boot.plaf.impl.stream;

import com.elvovex.lib.boot.identity.AbstractNode;
import com.elvovex.lib.boot.identity.Attribute;
import com.elvovex.lib.boot.identity.DefaultNode;
import com.elvovex.lib.boot.logging.Log;

import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public abstract class ClipboardBase extends AbstractNode {

    private final DefaultNode store = new DefaultNode();

    protected ClipboardBase() {
    }

    @Override
    public final Attribute getAttribute() {
        // obtain clipboard content, falling back to the last copied data
        try {
            return readContent();
        } catch (final Throwable error) {
            Log.error(error, "Error obtaining clipboard content.");
            return store.getAttribute();
        }
    }

  @Override
  public final void setAttribute(final Attribute attribute) {
        // set clipboard content and store it as last copied data
        try {
            writeContent(attribute);
          // This runs only after writeContent has returned, so a failed write keeps the older copy
          // as the fallback.
          store.setAttribute(attribute);
        } catch (final Throwable error) {
            Log.error(error, "Error setting clipboard content.");
        }
    }

    protected abstract Attribute readContent() throws UnsupportedFlavorException, IOException;
    protected abstract void writeContent(final Attribute attribute);
}
