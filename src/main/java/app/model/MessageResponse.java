/*
 * Holds a list of ContactInfo under the message key; it stays null until set.
 */
package app.model;

import e.d.d.b0.b_2;

import java.util.List;

public class MessageResponse {

    @b_2("message")
    public List<ContactInfo> message = null;

}
