package com.m1905.go.media;

/**
 * Video quality. The id (1 SD, 2 HD, 3 FHD, 4 UHD) is what settings and download items store;
 * valueOf(int) maps it back, valueOf(String) takes the constant's name.
 */
public enum Definition {
    SD(1, "标清"),
    HD(2, "高清"),
    FHD(3, "超清"),
    UHD(4, "蓝光");

    private final int id;
    private final String title;

    Definition(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * An unknown id gives HD, the default quality.
     */
    public static Definition valueOf(int id) {
        for (Definition d : values()) {
            if (d.id == id) {
                return d;
            }
        }
        return HD;
    }
}
