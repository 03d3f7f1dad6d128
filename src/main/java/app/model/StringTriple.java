/*
 * Immutable group of three strings, name, url and fileName, set once in the constructor.
 */
package app.model;

public class StringTriple {

    public final String name, url, fileName;

    public StringTriple(String name, String url, String fileName) {
        this.name = name;
        this.url = url;
        this.fileName = fileName;
    }
}
