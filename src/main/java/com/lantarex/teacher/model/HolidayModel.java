/*
 * Gson model for one holiday entry. holidayDate maps to the JSON key holiday_date, and @Expose
 * keeps it when Gson is limited to exposed fields.
 */
package com.lantarex.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HolidayModel {
    @SerializedName("holiday_date")
    @Expose
    private String holidayDate;

    public String getHolidayDate() {
        return holidayDate;
    }

    public void setHolidayDate(String holidayDate) {
        this.holidayDate = holidayDate;
    }
}
