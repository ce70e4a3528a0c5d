/*
 * An immutable row: its three fields are final and set only in the constructor. The image may be
 * null, as MainActivity's rows show, so readers of getImage() must allow for that.
 */
package com.example.businessstudies.LogicWork;

/**
 * One row of a list: its name, its image URL and the link that it opens.
 */
public class Model {
    private final String name;
    private final String image;
    private final String link;

    public Model(String name, String image, String link) {
        this.name = name;
        this.image = image;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
