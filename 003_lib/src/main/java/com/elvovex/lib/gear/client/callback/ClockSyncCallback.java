/*
 * Completes a login-plus-time request. On success it stores the returned account key as the login
 * with no market and corrects the server time stamp by half the measured round trip. It then logs
 * the offset to the local clock, may apply it to Clock, and only then signals success. The reply
 * must be read in stream order: flag, account key, then a long time stamp.
 */
package com.elvovex.lib.gear.client.callback;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.locale.clock.Clock;
import com.elvovex.lib.gear.keys.AccountKey;

class ClockSyncCallback implements PageCallback {

    final GearClient client;
    /**
     * Taken when the request was sent, on the same scale as getTimeMicros, because it is
     * subtracted from that value to measure the round trip.
     */
    final long startTime;
    final boolean syncClock;
    final VoidCallback callback;

    ClockSyncCallback(GearClient client, long startTime, boolean syncClock, VoidCallback callback) {
        this.client = client;
        this.startTime = startTime;
        this.syncClock = syncClock;
        this.callback = callback;
    }

    @Override
    public void process(OpReader reader, int returnCode) throws IoException {
        if (reader.readBoolean()) {
            // success:
            AccountKey account = (AccountKey)AccountKey.serializer.read(reader);  // account id
            // The login is recorded before any time handling, so it is already set when the
            // callback succeeds.
            client.login.set(account, account.getAccount(), /*market*/ null);

            // adjust server time stamp by elapsed time:
            long gearTimeStamp = reader.readLong();  // server time stamp
            long clientTimeStampNew = BootController.systemInfo.getTimeMicros();  // new client time stamp
            // Correction is skipped when the microsecond clock did not move forward, so the added
            // delay is never negative.
            if (clientTimeStampNew > startTime) {
                // Dividing elapsed microseconds by 2000 gives half the round trip in milliseconds:
                // 300,000 µs elapsed adds 150 ms to the server stamp.
                long delay = (clientTimeStampNew - startTime) / 2000;
                gearTimeStamp += delay;
            }

            // log: time difference:
            long diff = BootController.systemInfo.getTime() - gearTimeStamp;
            // Negative values already print their own minus sign, so only zero or positive
            // differences get a '+'; a diff of 0 logs "+0ms".
            String signed = (diff >= 0 ? "+" : "");
            Log.info("Time Offset to Server: " + signed + diff + "ms");

            // set clock:
            if (syncClock) {
                // Only runs when syncClock was requested; otherwise the offset is logged but the
                // clock is left as it is.
                Clock.setOffset(gearTimeStamp);
            }

            callback.succeed();
        } else {
            // error:
            callback.fail((SerializableException) SerializableException.fullSerializer.read(reader));
        }
    }

    @Override
    public void fail(Exception exception) {
        callback.fail(exception);
    }

}
