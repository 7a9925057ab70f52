/*
 * Holds a single status string, with no accessors.
 */
package com.lantarex.teacher.model;

public class Status {
    private String status;
}
