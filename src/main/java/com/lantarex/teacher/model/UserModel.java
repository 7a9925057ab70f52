package com.lantarex.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserModel {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("deviceID")
    @Expose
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
