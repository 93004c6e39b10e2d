/*
 * Sorts PushMessage objects by getSendTime in descending order, so the most recent message comes
 * first.
 */
package com.melvirex.message;

import java.util.Comparator;

public class MessageSendTimeComparator implements Comparator<PushMessage> {
    @Override
    public int compare(PushMessage msg1, PushMessage msg2) {
        long time1 = msg1.getSendTime();
        long time2 = msg2.getSendTime();
        // Example: send times 200 and 100 give -1, placing 200 first.
        if (time1 == time2) {
            return 0;
        } else if (time1 > time2) {
            return -1;
        } else {
            return 1;
        }
    }

}
