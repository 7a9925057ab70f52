/*
 * Gson fills this from the login reply, with group_id mapped onto groupId; LoginActivity copies
 * every field except id into the session through the getters.
 */
package com.lantarex.teacher.model;

import com.google.gson.annotations.SerializedName;

public class UserModel {
    private String id;
    private String name;
    private String email;
    private String mobile;
    private String role;

    @SerializedName("group_id")
    private String groupId;

    /**
     * Without SerializedName, the JSON key must be deviceID as written.
     */
    private String deviceID;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRole() {
        return role;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getDeviceID() {
        return deviceID;
    }
}
