package com.selberen.library_database.bean;

/**
 * 天气城市
 */
public class WeatherCityDBBean {
    /**
     * Null until the row is stored, so a bean built without an id is inserted as a new row.
     */
    private Long id = null;
    /**
     * Starts empty, but the constructor and setCity store null if given it.
     */
    private String city = "";               //城市

    /**
     * Both coordinates default to 0.0; a city stored with both at 0.0 has no position and is
     * looked up by its name.
     */
    private double lng = 0.0;               //经度
    private double lat = 0.0;               //纬度
    private int userId = 0;

    /**
     * Yields city "" at 0.0, 0.0, which the field note treats as a city with no position.
     */
    public WeatherCityDBBean() {

    }

    /**
     * lng and lat are adjacent doubles; swapping them compiles silently.
     */
    public WeatherCityDBBean(Long id, String city, double lng, double lat, int userId) {
        this.id = id;
        this.city = city;
        this.lng = lng;
        this.lat = lat;
        this.userId = userId;
    }

    public String getCity() {
        return city;
    }

    public Long getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getUserId() {
        return userId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
