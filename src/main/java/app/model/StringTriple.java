package app.model;

public class StringTriple {

    public StringTriple(String name, String url, String fileName) {

    }
}
