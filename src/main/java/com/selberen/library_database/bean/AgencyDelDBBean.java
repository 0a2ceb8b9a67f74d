package com.selberen.library_database.bean;

/**
 * 待办删除记录
 */
public class AgencyDelDBBean {
    /**
     * Null until the row is stored, so a bean built without an id is inserted as a new row.
     */
    private Long id = null;
    /**
     * AgencyDelDBBeanDao binds agencyId to column 2 and userId to column 3. Both columns are NOT
     * NULL, so an unset field is stored as 0.
     */
    private int agencyId = 0;
    private int userId = 0;

    public AgencyDelDBBean() {

    }

    /**
     * agencyId and userId are both plain ints in adjacent positions; swapping them compiles
     * silently.
     */
    public AgencyDelDBBean(Long id, int agencyId, int userId) {
        this.id = id;
        this.agencyId = agencyId;
        this.userId = userId;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public Long getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
