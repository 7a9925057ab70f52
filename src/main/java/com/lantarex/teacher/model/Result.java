/*
 * Maps one attendance row, linking camel-case fields to the JSON keys attend_date, punch_in and
 * punch_out.
 */
package com.lantarex.teacher.model;

import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("attend_date")
    private String attendDate;

    @SerializedName("punch_in")
    private String punchIn;

    @SerializedName("punch_out")
    private String punchOut;

    private String status;
}
