/*
 * Holds only a deviceID string, with no accessors.
 */
package com.lantarex.teacher.model;

public class DeviceModel {
    private String deviceID;
}
