/*
 * Holds one playable stream: its URL or local path, file size and quality level, built with
 * chained setters from build(). The setPlayerData overloads fill the URL, size and Definition from
 * a server bean, mapping the bean's key string to a quality level. getName reads the title of the
 * chosen Definition. It is Serializable, so it can be passed between components whole.
 */
package com.m1905.go.media;

import com.m1905.go.bean.movie.VIPPlayBean;
import com.m1905.go.bean.movie.VodPlayBean;

import java.io.Serializable;

public class PlayItem implements Serializable {

    private Definition definition;
    private String localPath;
    private String urlString;
    /**
     * Starts as an empty string, not null. setPlayerData overwrites it with whatever the bean
     * returns.
     */
    private String fileSize = "";
    private VIPPlayBean.PlayDataEntity playerData;

    /**
     * The private constructor forces callers to start from build() and chain the setters.
     */
    private PlayItem() {
    }

    public static PlayItem build() {
        return new PlayItem();
    }

    public Definition getDefinition() {
        return definition;
    }

    public PlayItem setDefinition(Definition definition) {
        this.definition = definition;
        return this;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getLocalPath() {
        return localPath;
    }

    public PlayItem setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    /**
     * Returns null until a Definition has been set, either directly or through setPlayerData.
     */
    public String getName() {
        return definition == null ? null : definition.getTitle();
    }

    public String getUrlString() {
        return urlString;
    }

    public PlayItem setUrlString(String urlString) {
        this.urlString = urlString;
        return this;
    }


    /**
     * Maps the key as follows: "soonurl" becomes SD, "hdurl" becomes HD, "sdurl" becomes FHD, and
     * any other string becomes UHD. For example, a key of "hdurl" gives Definition.HD. A null key
     * makes the string switch throw NullPointerException. This overload leaves playerData as it
     * was.
     */
    public PlayItem setPlayerData(VodPlayBean.PlayDataEntity vodPlayer) {
        this.urlString = vodPlayer.getUrl();
        this.fileSize = vodPlayer.getFilesize();
        switch (vodPlayer.getKey()) {
            case "soonurl":
                definition = Definition.SD;
                break;
            case "hdurl":
                definition = Definition.HD;
                break;
            case "sdurl":
                definition = Definition.FHD;
                break;
            default:
                definition = Definition.UHD;
                break;
        }
        return this;
    }
    /**
     * Uses the same key mapping as the VodPlayBean overload. It also keeps the whole bean in
     * playerData.
     */
    public PlayItem setPlayerData(VIPPlayBean.PlayDataEntity vodPlayer) {
        this.urlString = vodPlayer.getUrl();
        this.playerData = vodPlayer;
        this.fileSize = vodPlayer.getFilesize();
        switch (vodPlayer.getKey()) {
            case "soonurl":
                definition = Definition.SD;
                break;
            case "hdurl":
                definition = Definition.HD;
                break;
            case "sdurl":
                definition = Definition.FHD;
                break;
            default:
                definition = Definition.UHD;
                break;
        }
        return this;
    }
}
