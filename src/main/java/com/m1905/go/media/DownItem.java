/*
 * A serializable pairing of a download Definition and its URL, built through build() with chained
 * setters that each return the same instance.
 */
package com.m1905.go.media;

import java.io.Serializable;

public class DownItem implements Serializable {
    private Definition definition;
    private String urlString;

    private DownItem() {
    }

    public static DownItem build(){
        return new DownItem();
    }

    public Definition getDefinition() {
        return definition;
    }

    /**
     * Returns null when no definition is set. Otherwise it returns the definition's title joined
     * to an empty string, so a null title becomes the text "null".
     */
    public String getName() {

        if(definition == null){
            return null;
        }
        switch (definition) {
            default:
                return "" + definition.getTitle();
        }

    }

    public String getUrlString() {
        return urlString;
    }

    public DownItem setDefinition(Definition definition) {
        this.definition = definition;
        return this;
    }

    public DownItem setUrlString(String urlString) {
        this.urlString = urlString;
        return this;
    }
}
