/*
 * Wraps one SongInfo with sonName and songLink strings, each key spelled exactly as its field.
 */
package app.model;

import e.d.d.b0.b_2;

public class SongResponse {

    @b_2("songInfo")
    public SongInfo songInfo;

    public static class SongInfo {

        @b_2("sonName")
        public String sonName;

        @b_2("songLink")
        public String songLink;

    }
}
