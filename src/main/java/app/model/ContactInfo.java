/*
 * Plain holder for a phone and a title string, each tagged with a b_2 key.
 */
package app.model;

import e.d.d.b0.b_2;

public class ContactInfo {

    @b_2("phone")
    public String phone;

    @b_2("title")
    public String title;

}
