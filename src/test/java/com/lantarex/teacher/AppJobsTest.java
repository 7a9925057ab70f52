package com.lantarex.teacher;

import static com.lantarex.teacher.library.Constants.AUTH;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.tasks.*;
import com.lantarex.teacher.Activitys.UserSession.UserSession;
import com.lantarex.teacher.Retrofit.*;
import com.lantarex.teacher.model.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.ref.WeakReference;
import java.util.*;

import okhttp3.*;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final UserSession session = new UserSession(app);
    private ApiInterface api;

    @Before
    public void startPortal() throws Exception {
        System.setProperty("portal.url", "http://127.0.0.1:" + PortalServer.start(0).getAddress().getPort() + "/");
        api = ApiClient.getClient();
    }

    private static <T> List<T> answer(retrofit2.Call<List<T>> call) throws Exception {
        return call.execute().body();
    }

    @Test
    public void sessionGuardOpensLoginOnlyWhenNobodyIsLoggedIn() {
        session.checkLogin();
        session.createLoginSession("Asha Rao", "asha@school.example", "9800000001", "teacher", "2", "device-asha");
        session.checkLogin();
        session.logoutUser();
        assertFalse(session.isLoggedIn());
        assertEquals(".Activitys.SplashandLogin.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        assertNotNull(shadowOf(app).getNextStartedActivity()); // by logoutUser
        assertNull(shadowOf(app).getNextStartedActivity());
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
    public void launcherOpensLoginThatKeepsOnlyARightPassword() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TextView message = login.findViewById(R.id.message);
        ((EditText) login.findViewById(R.id.username)).setText("asha");
        for (String password : List.of("wrong", "chalk42")) {
            message.setText("");
            ((EditText) login.findViewById(R.id.password)).setText(password);
            login.findViewById(R.id.login).performClick();
            for (int i = 0; i < 500 && message.length() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(session.isLoggedIn() ? "Logged in as Asha Rao" : "Wrong username or password", message.getText().toString());
        }
        assertEquals("device-asha", session.getUserDetails().get(UserSession.KEY_DEVICEID));
    }

    @Test
    public void deviceBinding() throws Exception {
        assertEquals("device-asha", answer(api.deviceid(AUTH, "asha", "chalk42")).get(0).getDeviceID());
        assertEquals("success", answer(api.deviceupdate(AUTH, "asha", "device-new")).get(0).getStatus());
        assertEquals(1, answer(api.loginwith(AUTH, "asha", "device-new", "chalk42")).size());
        assertEquals(0, answer(api.loginwith(AUTH, "asha", "device-asha", "chalk42")).size());
    }

    @Test
    public void profile() throws Exception {
        assertEquals(0, answer(api.userdetails(AUTH, 9)).size());
        assertEquals("Asha Rao", answer(api.userdetails(AUTH, 1)).get(0).getName());
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), new byte[]{1});
        assertEquals("success", answer(api.photoprofile(AUTH, MultipartBody.Part.createFormData("image", "a.png", image), 1)).get(0).getStatus());
    }

    @Test
    public void rangeAndHolidays() throws Exception {
        assertEquals("200", answer(api.getrange(AUTH)).get(0).getRange());
        assertEquals("holiday", answer(api.getholidays(AUTH, "2", "2026-12-25")).get(0).getStatus());
        assertEquals(0, answer(api.getholidays(AUTH, "2", "2026-12-24")).size());
    }

    @Test
    public void markingAndReadingAttendance() throws Exception {
        answer(api.userpunchin(AUTH, 1, null, "2026-12-30", "09:00", null, null, null));
        answer(api.punchout(AUTH, 1, null, "2026-12-30", "16:00", null, null, null));
        answer(api.userleave(AUTH, 1, null, "2026-12-02", null));
        answer(api.usercl(AUTH, 1, null, "2027-01-04", null));
        assertEquals("failed", answer(api.punchout(AUTH, 1, null, "2026-12-31", "16:00", null, null, null)).get(0).getStatus());
        assertEquals("present", answer(api.userday(AUTH, "2026-12-30", 1)).get(0).getStatus());
        assertEquals("16:00", answer(api.userresult(AUTH, "2026-12-30", 1)).get(0).getPunchOut());
        List<Result> december = answer(api.getmonthdetails(AUTH, 2026, 12, 1));
        assertEquals("2026-12-02 2026-12-30", december.get(0).getAttendDate() + " " + december.get(1).getAttendDate());
        assertEquals("cl", answer(api.getmonthdetails(AUTH, 2027, 1, 1)).get(0).getStatus());
    }

    @Test
    public void castStopReportsStatus2202OnlyWhenItFails() {
        List<Integer> errors = new ArrayList<>();
        CastRemoteDisplayLocalService.Callbacks callbacks = status -> errors.add(status.getStatusCode());
        for (Task<Void> deviceAnswer : List.of(Tasks.<Void>forResult(null), Tasks.<Void>forException(new Exception()))) {
            CastRemoteDisplayLocalService service = new CastRemoteDisplayLocalService();
            service.zzepa = new WeakReference<>(callbacks);
            service.display = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay();
            service.stopRemoteDisplay(deviceAnswer);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(service.display);
            assertEquals(deviceAnswer.isSuccessful() ? List.of() : List.of(2202), errors);
        }
    }
}
