/*
 * Holds fixed server base addresses for the API and document downloads, plus a fixed AUTH string.
 */
package com.lantarex.teacher.library;

public class Constants {

    //Base urls
    public static final String PDF_URL = "https://school-portal.example/newstsm/foundation/";
    public static final String BASE_URL = "https://school-portal.example/newstsm/foundation/api_sstm/index.php/User_app/";
    public static final String AUTH = "lantarex-teacher-app";


}
