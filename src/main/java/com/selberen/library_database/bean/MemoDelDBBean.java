package com.selberen.library_database.bean;

/**
 * 备忘录删除记录
 */
public class MemoDelDBBean {
    /**
     * Null until the row is stored, so a bean built without an id is inserted as a new row.
     */
    private Long id = null;
    private int memoId = 0;
    private int userId = 0;

    /**
     * Leaves id null and memoId and userId at 0 until the setters run. Both ints can never be
     * null.
     */
    public MemoDelDBBean() {

    }

    /**
     * memoId and userId are both plain ints in adjacent positions; swapping them compiles
     * silently.
     */
    public MemoDelDBBean(Long id, int memoId, int userId) {
        this.id = id;
        this.memoId = memoId;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public int getMemoId() {
        return memoId;
    }

    public int getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemoId(int memoId) {
        this.memoId = memoId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
