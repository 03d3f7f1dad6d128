/*
 * Holds a list of ShortcodeItem entries, each pairing a code string with a content string; the
 * list starts null.
 */
package app.model;

import e.d.d.b0.b_2;

import java.util.List;

public class ShortcodeResponse {

    @b_2("shortcode")
    public List<ShortcodeItem> shortcode = null;

    public static class ShortcodeItem {

        @b_2("code")
        public String code;

        @b_2("content")
        public String content;
    }
}
