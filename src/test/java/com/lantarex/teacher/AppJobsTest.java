/*
 * Robolectric tests that run the app against a PortalServer started on a free local port before
 * each test and reached through the portal.url property. One test drives the launcher activity
 * with a wrong and a right password and checks the UserSession guard and logout. Most of the
 * others call ApiInterface endpoints directly and look for text in the reply body. The last feeds
 * a succeeding and a failing Task to the Cast service's stopRemoteDisplay and counts the errors
 * reported.
 */
package com.lantarex.teacher;

import static com.lantarex.teacher.library.Constants.AUTH;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.widget.*;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.*;
import com.google.gson.Gson;
import com.lantarex.teacher.Activitys.UserSession.UserSession;
import com.lantarex.teacher.Retrofit.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.ref.WeakReference;
import java.util.*;

import okhttp3.*;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final UserSession session = new UserSession(app);
    ApiInterface api;

    @Before
    public void startPortal() throws Exception {
        // Port 0 lets the system pick a free port; the property must be set before getClient,
        // which reads it when it builds the client.
        System.setProperty("portal.url", "http://127.0.0.1:" + PortalServer.start(0).getAddress().getPort() + "/");
        api = ApiClient.getClient();
    }

    static void expect(retrofit2.Call<?> call, String... parts) throws Exception {
        // The call runs synchronously and its body is re-encoded as JSON, so each part only has to
        // occur somewhere in that text.
        String answer = new Gson().toJson(call.execute().body());
        for (String part : parts) assertTrue(answer.contains(part));
    }

    @Test
    public void launcherOpensLoginWhichKeepsOnlyARightPasswordAndTheGuardChecks() throws Exception {
        var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no session saved, checkLogin is expected to start the launcher activity.
        session.checkLogin();
        assertEquals(launch.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
        var login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TextView message = login.findViewById(R.id.message);
        ((EditText) login.findViewById(R.id.username)).setText("asha");
        for (String password : List.of("wrong", "chalk42")) {
            // Cleared so the wait below can tell when this click's reply has arrived.
            message.setText("");
            ((EditText) login.findViewById(R.id.password)).setText(password);
            login.findViewById(R.id.login).performClick();
            // The callback is posted to the main looper from a Retrofit thread, so this idles the
            // looper for up to 500 rounds of 10 ms (about 5 s) until the message has text.
            for (int i = 0; i < 500 && message.length() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(session.isLoggedIn() ? "Logged in as Asha Rao" : "Wrong username or password", message.getText().toString());
            assertEquals(password.equals("chalk42"), session.isLoggedIn());
        }
        assertEquals("device-asha", session.getUserDetails().get(UserSession.KEY_DEVICEID));
        session.checkLogin();
        assertNull(shadowOf(app).getNextStartedActivity());
        session.logoutUser();
        assertFalse(session.isLoggedIn());
        assertEquals(launch.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void preferencesAndFirstLaunchFlagsAreKept() {
        assertTrue(session.getFirstTime() && session.isFirstTimeLaunch());
        session.setPreferences(app, "language", "en");
        session.setFirstTime(false);
        session.setFirstTimeLaunch(false);
        assertEquals("en", session.getPreferences(app, "language"));
        assertFalse(session.getFirstTime() || session.isFirstTimeLaunch());
    }

    @Test
    public void deviceBinding() throws Exception {
        expect(api.deviceid(AUTH, "asha", "chalk42"), "device-asha");
        api.deviceupdate(AUTH, "asha", "device-new").execute();
        expect(api.loginwith(AUTH, "asha", "device-new", "chalk42"), "Asha Rao");
    }

    @Test
    public void profile() throws Exception {
        expect(api.userdetails(AUTH, 1), "asha@school.example");
        expect(api.photoprofile(AUTH, MultipartBody.Part.createFormData("image", "a.png", RequestBody.create(null, "png")), 1), "success");
    }

    @Test
    public void rangeAndHolidays() throws Exception {
        expect(api.getrange(AUTH), "200");
        expect(api.getholidays(AUTH, "2", "2026-12-25"), "holiday");
    }

    @Test
    public void markingAndReadingAttendance() throws Exception {
        // These calls only write records; the expect calls below read them back by day and by
        // month for user 1.
        api.userpunchin(AUTH, 1, null, "2026-12-30", "09:00", null, null, null).execute();
        api.punchout(AUTH, 1, null, "2026-12-30", "16:00", null, null, null).execute();
        api.userleave(AUTH, 1, null, "2026-12-02", null).execute();
        api.usercl(AUTH, 1, null, "2026-12-03", null).execute();
        expect(api.userday(AUTH, "2026-12-30", 1), "present");
        expect(api.userresult(AUTH, "2026-12-30", 1), "16:00");
        expect(api.getmonthdetails(AUTH, 2026, 12, 1), "leave", "cl");
    }

    @Test
    public void castStopReportsStatus2202OnlyWhenItFails() {
        List<Status> errors = new ArrayList<>();
        // Callbacks has one method here, so the list's add method can serve as a method reference
        // and collect each reported Status.
        CastRemoteDisplayLocalService.Callbacks callbacks = errors::add;
        for (Task<Void> deviceAnswer : List.of(Tasks.<Void>forResult(null), Tasks.<Void>forException(new Exception()))) {
            CastRemoteDisplayLocalService service = new CastRemoteDisplayLocalService();
            service.callbacks = new WeakReference<>(callbacks);
            service.display = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay();
            service.stopRemoteDisplay(deviceAnswer);
            // Task listeners added without an executor run on the main thread, so idling lets them
            // finish before display is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(service.display);
        }
        // Only the failed Task reaches the callback, with status code 2202; both runs must clear
        // display.
        assertEquals(2202, errors.get(0).getStatusCode());
        assertEquals(1, errors.size());
    }
}
