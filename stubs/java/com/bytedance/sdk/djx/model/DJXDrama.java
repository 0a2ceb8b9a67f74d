/*
 * Stand-in for com.bytedance.sdk.djx.model.DJXDrama of the drama SDK (DJX): one drama of a list,
 * with the fields the app reads.
 */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public String type;
    /** The episode to open the drama at. */
    public int index = 0;
    public int favoriteCount = 0;
}
