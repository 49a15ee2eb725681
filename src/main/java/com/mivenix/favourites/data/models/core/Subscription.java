/*
 * Plain data record for one subscription, with public mutable fields filled by a constructor; Gson
 * serializes itemId under the JSON key item_id and the other fields under their own names.
 */
package com.mivenix.favourites.data.models.core;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

public class Subscription {

    @NonNull
    public String uuid;

    @SerializedName("item_id")
    public String itemId;

    public int sport;

    public int type;

    public int settings;

    public boolean enabled;

    public boolean favourite;

    public long timestamp;

    public int platform = Platform.ANDROID;

    public boolean setOnPushServer;

    public boolean deleteAfterSend;

    public int position;

    /**
     * Sets every field except platform and deleteAfterSend, so a new object keeps platform at
     * Platform.ANDROID and deleteAfterSend at false.
     */
    public Subscription(
            @NonNull String uuid,
            String itemId,
            int sport,
            int type,
            int settings,
            boolean enabled,
            boolean favourite,
            long timestamp,
            boolean setOnPushServer,
            int position) {
        this.uuid = uuid;
        this.itemId = itemId;
        this.sport = sport;
        this.type = type;
        this.settings = settings;
        this.enabled = enabled;
        this.favourite = favourite;
        this.timestamp = timestamp;
        this.setOnPushServer = setOnPushServer;
        this.position = position;
    }
}
