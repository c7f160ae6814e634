package com.m1905.go.bean;

/**
 * One watch-history row of the record / sync_record tables: the film fields come from BaseMovie,
 * this adds the row key, the owner, the position watched and the pending sync operation.
 * Note: java.lang.Record has the same simple name, so callers import this class explicitly.
 */
public class Record extends BaseMovie {
    private String recordId;
    private String userId;
    private long watchTime;
    private long createTime;
    private String terminal;
    private String op;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }
}
