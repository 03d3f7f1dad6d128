/*
 * Holds a list of InviteItem entries, each carrying one content string under a b_2 key.
 */
package app.model;

import e.d.d.b0.b_2;

import java.util.List;

public class InviteFriendResponse {

    @b_2("inviteFriend")
    public List<InviteItem> inviteFriend;

    public static class InviteItem {

        @b_2("content")
        public String content;

    }
}
