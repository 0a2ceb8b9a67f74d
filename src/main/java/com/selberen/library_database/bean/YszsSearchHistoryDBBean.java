package com.selberen.library_database.bean;

/**
 * 搜索历史
 */
public class YszsSearchHistoryDBBean {
    /**
     * Null until the row is stored, so a bean built without an id is inserted as a new row.
     */
    private Long id = null;
    /**
     * Starts empty; the constructor and setTitle store whatever they get, null included.
     */
    private String title = "";              //搜索的标题

    public YszsSearchHistoryDBBean() {

    }

    /**
     * Both values are positional, in the field order.
     */
    public YszsSearchHistoryDBBean(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
