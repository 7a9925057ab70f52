/*
 * Holds latitude, longitude and range as strings, without accessors.
 */
package com.lantarex.teacher.model;

public class RangeModel {
    private String latitude;
    private String longitude;
    private String range;
}
