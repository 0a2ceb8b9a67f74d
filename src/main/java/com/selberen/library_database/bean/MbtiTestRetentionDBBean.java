/*
 * Holds a retention flag and a retention count for one user id, as a mutable bean. The two values
 * are stored independently, so nothing here keeps hasRetention in step with retentionCount.
 */
package com.selberen.library_database.bean;

/**
 * mbti 答题留存表
 */
public class MbtiTestRetentionDBBean {
    private Long id = null;
    private int userId = 0;

    private boolean hasRetention = false;       //是否有留存
    private int retentionCount = 0;             //留存次数

    public MbtiTestRetentionDBBean(Long id, int userId, boolean hasRetention, int retentionCount) {
        this.id = id;
        this.userId = userId;
        this.hasRetention = hasRetention;
        this.retentionCount = retentionCount;
    }

    public MbtiTestRetentionDBBean() {

    }

    public boolean getHasRetention() {
        return hasRetention;
    }

    public Long getId() {
        return id;
    }

    public int getRetentionCount() {
        return retentionCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setHasRetention(boolean hasRetention) {
        this.hasRetention = hasRetention;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Takes any int, including negatives. The class has no increment method, so callers read the
     * count, add to it and set it back themselves.
     */
    public void setRetentionCount(int retentionCount) {
        this.retentionCount = retentionCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
