package com.lantarex.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceModel {
    @SerializedName("deviceID")
    @Expose
    private String deviceID;

    public String getDeviceID() {
        return deviceID;
    }
}
