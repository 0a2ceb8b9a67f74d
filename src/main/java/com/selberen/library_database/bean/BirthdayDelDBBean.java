/*
 * Holds one deletion record that pairs a birthday id with a user id, as a mutable bean. The
 * all-arguments constructor sets the three fields, and the no-argument one leaves id null and both
 * ints at zero.
 */
package com.selberen.library_database.bean;

/**
 * 生日删除记录
 */
public class BirthdayDelDBBean {
    private Long id = null;
    private int birthdayId = 0;
    private int userId = 0;

    public BirthdayDelDBBean(Long id, int birthdayId, int userId) {
        this.id = id;
        this.birthdayId = birthdayId;
        this.userId = userId;
    }

    public BirthdayDelDBBean() {

    }

    public int getBirthdayId() {
        return birthdayId;
    }

    public Long getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setBirthdayId(int birthdayId) {
        this.birthdayId = birthdayId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
