/*
 * Holds one birthday reminder record as a plain mutable bean. The all-arguments constructor fills
 * every field in declared order, and the no-argument one keeps the field defaults. Each getter or
 * setter reads or writes exactly one field, with no checks, copies or conversions.
 */
package com.selberen.library_database.bean;

/**
 * 生日提醒数据库实体类
 */
public class BirthdayDBBean {
    /**
     * This is the only field that starts as null; every other field starts at zero, 0L or an empty
     * string.
     */
    private Long id = null;

    private int birthdayId = 0;             //生日id
    private int userId = 0;                 //创建用户id

    /**
     * This is a boxed Long, so a null passed to the constructor or setter is kept. Unboxing the
     * getter's result to long then throws NullPointerException. The same holds for remindTime and
     * updateTime.
     */
    private Long birthday = 0L;              //生日
    private Long remindTime = 0L;            //提醒时间

    /**
     * It is stored as an int rather than a boolean, and the class applies no range check, so any
     * int value is kept as given. The same goes for remindType and advanceRemindTime.
     */
    private int isLunar = 0;                //是否农历
    private int remindType = 0;             //提醒方式
    private int advanceRemindTime = 0;      //提前提醒时间

    private int version = 0;                    //版本号
    private String name = "";                   //名称
    private Long updateTime = 0L;               //更新时间
    private int lastUserId = 0;                 //更新用户id

    public BirthdayDBBean() {

    }

    /**
     * Assigns the twelve arguments one to one to the fields of the same names, without validating
     * them. Several adjacent parameters share the int or Long type, so swapping two of them, such
     * as userId and birthdayId, still compiles.
     */
    public BirthdayDBBean(Long id, int birthdayId, int userId, Long birthday, Long remindTime, int isLunar, int remindType, int advanceRemindTime, int version, String name, Long updateTime, int lastUserId) {
        this.id = id;
        this.birthdayId = birthdayId;
        this.userId = userId;
        this.birthday = birthday;
        this.remindTime = remindTime;
        this.isLunar = isLunar;
        this.remindType = remindType;
        this.advanceRemindTime = advanceRemindTime;
        this.version = version;
        this.name = name;
        this.updateTime = updateTime;
        this.lastUserId = lastUserId;
    }

    public int getAdvanceRemindTime() {
        return advanceRemindTime;
    }

    public Long getBirthday() {
        return birthday;
    }

    public int getBirthdayId() {
        return birthdayId;
    }

    public Long getId() {
        return id;
    }

    public int getIsLunar() {
        return isLunar;
    }

    public int getLastUserId() {
        return lastUserId;
    }

    public String getName() {
        return name;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public int getRemindType() {
        return remindType;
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

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayId(int birthdayId) {
        this.birthdayId = birthdayId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsLunar(int isLunar) {
        this.isLunar = isLunar;
    }

    public void setLastUserId(int lastUserId) {
        this.lastUserId = lastUserId;
    }

    /**
     * Accepts null, which replaces the empty-string default, so callers of getName cannot rely on
     * a non-null result.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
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
