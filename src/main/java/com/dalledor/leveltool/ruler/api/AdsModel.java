package com.dalledor.leveltool.ruler.api;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the ads server's ad-id list: an ad placement and the ad unit id it shows.
 */
public class AdsModel {
    /** The entry's id on the server. */
    @SerializedName("id")
    public int id;

    /** The placement's name, e.g. "inter_splash". */
    @SerializedName("name")
    public String name;

    /** The ad unit id shown in that placement. */
    @SerializedName("ads_id")
    public String adsId;
}
