/*
 * Keeps the login session and two first-launch flags in a private SharedPreferences file, and
 * opens LoginActivity when the stored login flag is false or on logout. The constructor creates
 * one editor that every writer reuses, so pending puts from one method are written by whichever
 * apply or commit runs next. A separate preferences file holds the generic
 * setPreferences/getPreferences values.
 */
package com.lantarex.teacher.Activitys.UserSession;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lantarex.teacher.Activitys.SplashandLogin.LoginActivity;

import java.util.HashMap;

public class UserSession {

    // Shared preferences file name
    private static final String PREF_NAME = "UserSessionPref";

    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_ROLE = "role";
    public static final String KEY_DEVICEID = "deviceid";


    /**
     * IS_FIRST_TIME_LAUNCH and FIRST_TIME are independent flags, and each reads as true until it
     * is written.
     */
    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public static final String FIRST_TIME = "firsttime";

    // Shared Preferences reference
    SharedPreferences pref;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context context;

    // Constructor
    public UserSession(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    //Create login session
    public void createLoginSession(String name, String email, String mobile, String role, String group_id, String deviceid) {

        // The values are written with apply, so the disk write can finish later, while isLoggedIn
        // on this preferences object sees them at once.
        editor.putBoolean(IS_LOGIN, true);

        editor.putString(KEY_NAME, name);

        editor.putString(KEY_EMAIL, email);

        editor.putString(KEY_MOBILE, mobile);
        editor.putString(KEY_ROLE, role);
        editor.putString(KEY_DEVICEID, deviceid);
        editor.apply();
    }

    public void checkLogin() {
        // Check login status
        if (!this.isLoggedIn()) {
            // Only starts LoginActivity when the flag is false and does not finish the calling
            // screen; NEW_TASK lets startActivity work from a non-Activity context.
            Intent i = new Intent(context, LoginActivity.class);

            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            context.startActivity(i);
        }

    }


    /**
     * Writes to a file separate from the session file, so these keys survive logoutUser and never
     * appear in getUserDetails.
     */
    public void setPreferences(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Supreme", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getPreferences(Context mContext, String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("Supreme", Context.MODE_PRIVATE);
        // Returns an empty string, not null, for a key that was never set.
        return sharedPreferences.getString(key, "");
    }


    /**
     * Any key never stored maps to null; before createLoginSession runs, all five values are null.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // user name
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        // user email id
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        //mobile
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        //role
        user.put(KEY_ROLE, pref.getString(KEY_ROLE, null));
        //deviceid
        user.put(KEY_DEVICEID, pref.getString(KEY_DEVICEID, null));

        // return user
        return user;
    }

    /**
     * Mark the session as logged out
     */
    public void logoutUser() {
        // Clearing the login flag in Shared Preferences
        editor.putBoolean(IS_LOGIN, false);
        // Only the login flag is reset and the stored details remain; commit writes synchronously
        // before LoginActivity is started.
        editor.commit();
        // After logout redirect user to Loing Activity
        Intent i = new Intent(context, LoginActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Staring Login Activity
        context.startActivity(i);


    }

    // Check for login
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }


    public Boolean getFirstTime() {
        // Defaults to true, so a fresh install reports first time until setFirstTime(false) is
        // called.
        return pref.getBoolean(FIRST_TIME, true);
    }

    public void setFirstTime(Boolean b) {
        editor.putBoolean(FIRST_TIME, b);
        editor.commit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
