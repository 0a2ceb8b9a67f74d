package com.selberen.library_database.bean;

/**
 * 待办数据库实体类
 */
public class AgencyDBBean {
    /**
     * Null until the row is stored, so a bean built without an id is inserted as a new row.
     */
    private Long id = null;

    /**
     * Server-side id; 0 until the server has assigned one, so rows never synced all share it.
     */
    private int agencyId = 0;               //待办id
    private int userId = 0;                 //创建用户id
    private String title = "";              //标题
    private Long remindTime = 0L;           //提醒时间
    private int remindType = 0;             //提醒方式

    /**
     * Runs 0 (none) to 3 (high); nothing here limits the range.
     */
    private int priority = 0;               //优先级

    /**
     * An int flag, 0 for unfinished and 1 for finished, not a boolean.
     */
    private int isFinished = 0;             //是否完成
    private int version = 0;                //版本号
    private Long updateTime = 0L;           //更新时间
    private int lastUserId = 0;             //更新用户id

    public AgencyDBBean() {

    }

    /**
     * Argument order mirrors the field order; the adjacent ints can be swapped without a compile
     * error, so keep call sites in step with any reordering.
     */
    public AgencyDBBean(Long id, int agencyId, int userId, String title, Long remindTime, int remindType, int priority, int isFinished, int version, Long updateTime, int lastUserId) {
        this.id = id;
        this.agencyId = agencyId;
        this.userId = userId;
        this.title = title;
        this.remindTime = remindTime;
        this.remindType = remindType;
        this.priority = priority;
        this.isFinished = isFinished;
        this.version = version;
        this.updateTime = updateTime;
        this.lastUserId = lastUserId;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public Long getId() {
        return id;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public int getLastUserId() {
        return lastUserId;
    }

    public int getPriority() {
        return priority;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setLastUserId(int lastUserId) {
        this.lastUserId = lastUserId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
