/*
 * Holds one user's cycle settings and reminder options as a mutable bean. The all-arguments
 * constructor sets all eight fields in declared order. The no-argument one leaves id null, the
 * ints at zero and the two Long times at 0L.
 */
package com.selberen.library_database.bean;

/**
 * 生理期数据库实体类
 */
public class ShengLiQiDBBean {
    private Long id = null;

    private int userId = 0;                 //创建用户id

    /**
     * Neither day count is checked, so zero, negative values, or a period count larger than the
     * cycle count are stored as given.
     */
    private int zqDays = 0;                 //周期天数
    private int jqDays = 0;                 //经期天数

    /**
     * This is a boxed Long, like remindTime, so a null can be stored here. It throws
     * NullPointerException if the getter's result is unboxed.
     */
    private Long lastYjStartTime = 0L;      //上次月经开始时间
    private int remindType = 0;             //提醒方式
    private int isShowInHome = 0;           //是否在首页显示

    private Long remindTime = 0L;           //提醒时间

    public ShengLiQiDBBean() {

    }

    /**
     * Six consecutive parameters are int or Long. Mixing up their positions, for example passing
     * jqDays where zqDays goes, compiles without error and stores the values in the wrong fields.
     */
    public ShengLiQiDBBean(Long id, int userId, int zqDays, int jqDays, Long lastYjStartTime, int remindType, int isShowInHome, Long remindTime) {
        this.id = id;
        this.userId = userId;
        this.zqDays = zqDays;
        this.jqDays = jqDays;
        this.lastYjStartTime = lastYjStartTime;
        this.remindType = remindType;
        this.isShowInHome = isShowInHome;
        this.remindTime = remindTime;
    }

    public Long getId() {
        return id;
    }

    public int getIsShowInHome() {
        return isShowInHome;
    }

    public int getJqDays() {
        return jqDays;
    }

    public Long getLastYjStartTime() {
        return lastYjStartTime;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public int getUserId() {
        return userId;
    }

    public int getZqDays() {
        return zqDays;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsShowInHome(int isShowInHome) {
        this.isShowInHome = isShowInHome;
    }

    public void setJqDays(int jqDays) {
        this.jqDays = jqDays;
    }

    public void setLastYjStartTime(Long lastYjStartTime) {
        this.lastYjStartTime = lastYjStartTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setZqDays(int zqDays) {
        this.zqDays = zqDays;
    }

}
