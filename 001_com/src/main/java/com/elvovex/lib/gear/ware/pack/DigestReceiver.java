package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.packinfo.Pack;

class DigestReceiver extends Callback {
    final FlexLayout output;
    final DigestStream stream;
    DigestReceiver(DigestStream stream, FlexLayout output) {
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
    @Override public void fail(Exception e) {
        output.fail(IoException.wrap(e));
    }
    @Override public void succeed(Object result) {
        succeed((Pack)result);
    }
}
