/*
 * Extends BasicResponse with the banner list and news content of a reply, both filled by Gson.
 * Either one stays null when the reply lacks its key; banners starts as null explicitly.
 */
package com.melvevia.ozzyrechargenew.com.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Object.Banners;

import java.util.List;

/**
 * The dashboard's banners and news text.
 */
public class AppUserListResponse extends BasicResponse {

    @SerializedName("banners")
    @Expose
    private List<Banners> banners = null;
    @SerializedName("newsContent")
    @Expose
    private NewsContent newsContent;

    public List<Banners> getBanners() {
        return banners;
    }

    public NewsContent getNewsContent() {
        return newsContent;
    }

    /**
     * Wraps the newsContent object, whose only mapped key is newsDetail.
     */
    public static class NewsContent {

        /**
         * HTML text shown in the news marquee.
         */
        @SerializedName("newsDetail")
        @Expose
        private String newsDetail;

        public String getNewsDetail() {
            return newsDetail;
        }
    }
}
