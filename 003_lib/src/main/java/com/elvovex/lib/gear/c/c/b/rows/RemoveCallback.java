/*
 * Decodes the reply to a row remove request and reports the outcome to a VoidCallback.
 */
package com.elvovex.lib.gear.c.c.b.rows;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.io.OpReader;

class RemoveCallback implements PageCallback {
    
        final VoidCallback listener;
        final RowServiceImpl owner;

        RemoveCallback(RowServiceImpl owner, VoidCallback listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public void process(OpReader input, int protocolVersion) throws IoException {
            // True signals success with nothing after it; false is followed by a serialized
            // exception that fails the listener.
            boolean response = input.readBoolean();
            if (response) {
                listener.succeed();
            } else {
                Exception exception = (Exception) SerializableException.fullSerializer.read(input);
                listener.fail(exception);
            }
        }

        @Override
        public void fail(Exception exception) {
            // Failures before any reply is read bypass decoding and reach the listener directly.
            listener.fail(exception);
        }
        
}
