/*
 * Holds a list of ResultItem entries, each with app, link and textLink strings under matching b_2
 * keys; the list starts null.
 */
package app.model;

import e.d.d.b0.b_2;

import java.util.List;

public class ResultResponse {

    @b_2("result")
    public List<ResultItem> result = null;

    public static class ResultItem {

        @b_2("app")
        public String app;

        @b_2("link")
        public String link;

        @b_2("textLink")
        public String textLink;

    }

}
