/*
 * Holds the state of one film download: the film's details, its source URL and target path, its
 * byte counts, its xUtils state and any error, and whether a restart continues the partial file.
 * DownloadService creates and changes these objects and saves them as JSON. Gson skips transient
 * fields by default, so the connecting flag and the handler exist only in memory. After a reload
 * they are false and null again.
 */
package com.m1905.go.dm;

import com.lidroid.xutils.http.DownHandler;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * One offline download: the film it belongs to, where its file goes, how far it got and in which
 * state. DownloadService keeps these across restarts (the running handler is not kept).
 */
public class DownloadItem {
    /**
     * DownloadService keys items on this value: it keeps one item per film, and both lookups and
     * deletes match on it.
     */
    private String filmId;
    private int type;
    private int bmonth;
    private String title;
    private String img;
    private String url;
    /** Definition id (Definition.getId()). */
    private int definition;
    private String url_router;
    /**
     * Stored exactly as passed to DownloadService.startDownload; nothing in this class reads it.
     */
    private String downLoadId;
    /**
     * The absolute path that DownloadService builds as filmId_definition.mp4 in its download
     * folder; for example, film 123 at definition 2 becomes 123_2.mp4.
     */
    private String path;
    private long length;
    private long progress;
    /**
     * New items start as WAITING. DownloadService.load turns any saved state other than SUCCESS or
     * FAILURE into CANCELLED.
     */
    private HttpHandler.State state = HttpHandler.State.WAITING;
    /**
     * DownloadService resets this to 0, and error to empty text, each time it starts the item.
     */
    private int errorCode;
    private String error;
    /**
     * Defaults to true, so a new item's download picks up any partial file already at its path;
     * DownloadService passes this flag to the HTTP download.
     */
    private boolean resume = true;
    /**
     * Transient, so it is not saved and reads false after a reload.
     */
    private transient boolean isConnecting;
    /**
     * Transient, so it is null after a reload; DownloadService checks it for null before
     * cancelling.
     */
    private transient DownHandler<File> handler;

    public String getFilmId() {
        return filmId;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBmonth() {
        return bmonth;
    }

    public void setBmonth(int bmonth) {
        this.bmonth = bmonth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public String getUrl_router() {
        return url_router;
    }

    public void setUrl_router(String url_router) {
        this.url_router = url_router;
    }

    public String getDownLoadId() {
        return downLoadId;
    }

    public void setDownLoadId(String downLoadId) {
        this.downLoadId = downLoadId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public HttpHandler.State getState() {
        return state;
    }

    public void setState(HttpHandler.State state) {
        this.state = state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /** Whether the next start continues the partial file. */
    public boolean isResume() {
        return resume;
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    /** Set while fresh URLs are being fetched for a restart. */
    public boolean isConnecting() {
        return isConnecting;
    }

    public void setIsConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    public DownHandler<File> getHandler() {
        return handler;
    }

    /**
     * DownloadService sets a new handler on each start, after it has detached and cancelled the
     * previous one.
     */
    public void setHandler(DownHandler<File> handler) {
        this.handler = handler;
    }
}
