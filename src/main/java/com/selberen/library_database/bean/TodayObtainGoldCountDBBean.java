package com.selberen.library_database.bean;

/**
 * 当天获取的金币总量
 */
public class TodayObtainGoldCountDBBean {
    /**
     * Null until the row is stored, so a bean built without an id is inserted as a new row.
     */
    private Long id = null;
    private int userId = 0;

    /**
     * Nothing here resets the total; tying it to one day depends on the caller comparing
     * startTime and starting a new count.
     */
    private int gold = 0;                   //今日获取的金币
    /**
     * Boxed, so null can be passed in. Comparing it through unboxing then throws
     * NullPointerException.
     */
    private Long startTime = 0L;            //开始计数的时间

    public TodayObtainGoldCountDBBean() {

    }

    /**
     * userId and gold are adjacent ints and easy to swap without a compile error.
     */
    public TodayObtainGoldCountDBBean(Long id, int userId, int gold, Long startTime) {
        this.id = id;
        this.userId = userId;
        this.gold = gold;
        this.startTime = startTime;
    }

    public int getGold() {
        return gold;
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

    /**
     * Replaces the total rather than adding to it. To add earned gold, read getGold first: 30
     * already earned plus 20 is set as 50.
     */
    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
