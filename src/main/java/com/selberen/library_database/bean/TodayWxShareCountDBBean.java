/*
 * Counts one user's WeChat shares together with the time that counting started, as a mutable bean.
 * The constructors and accessors only store and return the four values.
 */
package com.selberen.library_database.bean;

/**
 * 当天微信分享的次数
 */
public class TodayWxShareCountDBBean {
    private Long id = null;
    private int userId = 0;
    private int wxShareCount = 0;
    private Long startWxShareTime = 0L;

    public TodayWxShareCountDBBean() {

    }

    public TodayWxShareCountDBBean(Long id, int userId, int wxShareCount, Long startWxShareTime) {
        this.id = id;
        this.userId = userId;
        this.wxShareCount = wxShareCount;
        this.startWxShareTime = startWxShareTime;
    }

    public Long getId() {
        return id;
    }

    public Long getStartWxShareTime() {
        return startWxShareTime;
    }

    public int getUserId() {
        return userId;
    }

    public int getWxShareCount() {
        return wxShareCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartWxShareTime(Long startWxShareTime) {
        this.startWxShareTime = startWxShareTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * No lower bound is enforced, and the count is not tied to startWxShareTime here, so callers
     * must keep the two consistent themselves.
     */
    public void setWxShareCount(int wxShareCount) {
        this.wxShareCount = wxShareCount;
    }

}
