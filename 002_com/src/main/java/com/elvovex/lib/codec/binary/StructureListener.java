/*
 * Callback that CallbackAdapter invokes with the StructuredReader owning an async source.
 */
package com.elvovex.lib.codec.binary;

public interface StructureListener {
    public void accept(StructuredReader reader);
}
