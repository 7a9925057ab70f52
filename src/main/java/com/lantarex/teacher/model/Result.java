package com.lantarex.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("attend_date")
    @Expose
    private String attendDate;

    @SerializedName("punch_in")
    @Expose
    private String punchIn;

    @SerializedName("punch_out")
    @Expose
    private String punchOut;

    @SerializedName("status")
    @Expose
    private String status;

    public String getAttendDate() {
        return attendDate;
    }

    public String getPunchOut() {
        return punchOut;
    }

    public String getStatus() {
        return status;
    }
}
