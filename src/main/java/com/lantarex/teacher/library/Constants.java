package com.lantarex.teacher.library;

public class Constants {

    //Base urls
    public static final String PDF_URL = "http://school-portal.example/newstsm/foundation/";
    public static final String BASE_URL = "http://school-portal.example/newstsm/foundation/api_sstm/index.php/User_app/";

    //value of every request's Auth header
    public static final String AUTH = "lantarex-teacher-app";


}
