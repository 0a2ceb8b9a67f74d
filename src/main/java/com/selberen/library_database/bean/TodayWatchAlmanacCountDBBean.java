/*
 * Counts how often one user has viewed the almanac, together with the time that counting began, as
 * a mutable bean. The count and start time are stored side by side, and this class never resets or
 * compares them.
 */
package com.selberen.library_database.bean;

/**
 * 当天观看老黄历的次数
 */
public class TodayWatchAlmanacCountDBBean {
    private Long id = null;
    private int userId = 0;
    private int watchAlmanacCount = 0;                      //观看老黄历的次数
    /**
     * This is a boxed Long defaulting to 0L. A null set through the constructor or setter is kept
     * and throws NullPointerException on unboxing.
     */
    private Long startWatchAlmanacTime = 0L;                  //开始观看老黄历的时间

    public TodayWatchAlmanacCountDBBean() {

    }

    public TodayWatchAlmanacCountDBBean(Long id, int userId, int watchAlmanacCount, Long startWatchAlmanacTime) {
        this.id = id;
        this.userId = userId;
        this.watchAlmanacCount = watchAlmanacCount;
        this.startWatchAlmanacTime = startWatchAlmanacTime;
    }

    public Long getId() {
        return id;
    }

    public Long getStartWatchAlmanacTime() {
        return startWatchAlmanacTime;
    }

    public int getUserId() {
        return userId;
    }

    public int getWatchAlmanacCount() {
        return watchAlmanacCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartWatchAlmanacTime(Long startWatchAlmanacTime) {
        this.startWatchAlmanacTime = startWatchAlmanacTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWatchAlmanacCount(int watchAlmanacCount) {
        this.watchAlmanacCount = watchAlmanacCount;
    }

}
