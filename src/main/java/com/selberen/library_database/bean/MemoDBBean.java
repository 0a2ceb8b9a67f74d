package com.selberen.library_database.bean;

/**
 * 备忘录数据库实体类
 */
public class MemoDBBean {
    /**
     * Null until the row is stored, so a bean built without an id is inserted as a new row.
     */
    private Long id = null;

    /**
     * Server-side id; 0 until the server has assigned one.
     */
    private int memoId = 0;                 //备忘录id
    /**
     * userId is the creator and lastUserId the last updater, as their field notes say. Both
     * default to 0.
     */
    private int userId = 0;                 //创建用户id
    private String title = "";              //标题
    private String content = "";            //内容
    /**
     * Boxed, so the full constructor and setRemindTime accept null even though the field starts at
     * 0L.
     */
    private Long remindTime = 0L;           //提醒时间
    private int remindType = 0;             //提醒方式

    /**
     * Held in seconds, as the edit screen reads it when showing hours and minutes.
     */
    private int advanceRemindTime = 0;      //提前提醒时间
    /**
     * Nothing in this class changes version; any increment on edit happens in the caller.
     */
    private int version = 0;                //版本号
    /**
     * Boxed like remindTime. Unboxing a null updateTime for a comparison throws
     * NullPointerException.
     */
    private Long updateTime = 0L;           //更新时间
    private int lastUserId = 0;             //更新用户id

    /**
     * Leaves title and content as empty strings and every number at 0. The full constructor stores
     * null if null is passed.
     */
    public MemoDBBean() {

    }

    /**
     * Argument order mirrors the field order; the adjacent ints and Strings can be swapped without
     * a compile error, so keep call sites in step with any reordering.
     */
    public MemoDBBean(Long id, int memoId, int userId, String title, String content, Long remindTime, int remindType, int advanceRemindTime, int version, Long updateTime, int lastUserId) {
        this.id = id;
        this.memoId = memoId;
        this.userId = userId;
        this.title = title;
        this.content = content;
        this.remindTime = remindTime;
        this.remindType = remindType;
        this.advanceRemindTime = advanceRemindTime;
        this.version = version;
        this.updateTime = updateTime;
        this.lastUserId = lastUserId;
    }

    public int getAdvanceRemindTime() {
        return advanceRemindTime;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public int getLastUserId() {
        return lastUserId;
    }

    public int getMemoId() {
        return memoId;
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

    public void setAdvanceRemindTime(int advanceRemindTime) {
        this.advanceRemindTime = advanceRemindTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastUserId(int lastUserId) {
        this.lastUserId = lastUserId;
    }

    /**
     * Setting memoId does not touch id, the local row key; the two are separate values.
     */
    public void setMemoId(int memoId) {
        this.memoId = memoId;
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
