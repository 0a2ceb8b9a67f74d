/*
 * Counts how many reward adverts one user has watched since startTime, as a mutable bean. The
 * no-argument constructor keeps the zero and null defaults, and the all-arguments one sets the
 * four fields in order.
 */
package com.selberen.library_database.bean;

/**
 * 当天观看激励广告的次数
 */
public class TodayWatchRewardAdvertCountDBBean {
    private Long id = null;
    private int userId = 0;
    private int watchRewardAdvertCount = 0;
    private Long startTime = 0L;

    public TodayWatchRewardAdvertCountDBBean() {

    }

    public TodayWatchRewardAdvertCountDBBean(Long id, int userId, int watchRewardAdvertCount, Long startTime) {
        this.id = id;
        this.userId = userId;
        this.watchRewardAdvertCount = watchRewardAdvertCount;
        this.startTime = startTime;
    }

    public Long getId() {
        return id;
    }

    public Long getStartTime() {
        return startTime;
    }

    public int getUserId() {
        return userId;
    }

    public int getWatchRewardAdvertCount() {
        return watchRewardAdvertCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Any Long, including null, is stored as given; the class itself never compares it with the
     * current time.
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWatchRewardAdvertCount(int watchRewardAdvertCount) {
        this.watchRewardAdvertCount = watchRewardAdvertCount;
    }

}
