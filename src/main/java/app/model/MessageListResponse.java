/*
 * Holds a list of MessageItem entries, each with one content string; the list stays null until
 * set.
 */
package app.model;

import e.d.d.b0.b_2;

import java.util.List;

public class MessageListResponse {

    @b_2("message")
    public List<MessageItem> message = null;

    public static class MessageItem {

        @b_2("content")
        public String content;

    }
}
