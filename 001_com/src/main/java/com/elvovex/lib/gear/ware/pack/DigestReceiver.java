package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.boot.core.file.DataSink;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.io.base.Callback;

class DigestReceiver extends Callback {
    final DataSink output;
    final DigestStream stream;
    DigestReceiver(DigestStream stream, DataSink output) {
        super();
        this.stream = stream;
        this.output = output;
    }
    /**
     * A null pack writes empty bytes, not an error.
     */
    public void onResult(Pack map) {
        output.write(stream.source.readDigest(map));
        output.close();
    }
    /**
     * A load failure fails only this reader's output.
     */
    @Override public void onError(Exception e) {
        output.fail(IoException.of(e));
    }
    @Override public void onResult(Object result) {
        onResult((Pack)result);
    }
}
