/*
 * Holds back the processor until the underlying source reports closed, so it only ever sees this
 * reader over complete data.
 */
package com.elvovex.lib.codec.binary;

public final class CompleteReader extends DelegatingSource {

    public CompleteReader(ValueSource source) {
        super(source);
    }

    public static CompleteReader wrap(ValueSource source) {
        return new CompleteReader(source);
    }

    @Override
    public void process(Callback processor) {
        getSource().process(new CompleteCallback(this, processor));
    }

}
