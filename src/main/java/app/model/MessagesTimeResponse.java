/*
 * Wraps one MessagesTimeValue, whose showTime int is 0 when never set.
 */
package app.model;

import e.d.d.b0.b_2;

public class MessagesTimeResponse {

    @b_2("messagesTime")
    public MessagesTimeValue messagesTime;

    public static class MessagesTimeValue {

        @b_2("showTime")
        public int showTime;

    }
}
