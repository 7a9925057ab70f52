/*
 * Logs a user in: each tap on the login button sends the typed username and password with
 * Constants.AUTH through the Retrofit client, and the reply sets the message text and decides
 * whether UserSession saves a login.
 */
package com.lantarex.teacher.Activitys.SplashandLogin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lantarex.teacher.Activitys.UserSession.UserSession;
import com.lantarex.teacher.R;
import com.lantarex.teacher.Retrofit.ApiClient;
import com.lantarex.teacher.Retrofit.ApiInterface;
import com.lantarex.teacher.library.Constants;
import com.lantarex.teacher.model.UserModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        UserSession session = new UserSession(this);
        ApiInterface apiInterface = ApiClient.getClient();
        EditText username = findViewById(R.id.username), password = findViewById(R.id.password);
        TextView message = findViewById(R.id.message);
        // The fields are read at tap time, so each click sends their current text; ApiClient
        // delivers the callback on the main looper, which is why the callback may touch views.
        findViewById(R.id.login).setOnClickListener(v -> apiInterface.login(Constants.AUTH, username.getText().toString(), password.getText().toString()).enqueue(new Callback<List<UserModel>>() {
            @Override
            public void onResponse(Call<List<UserModel>> call, Response<List<UserModel>> response) {
                List<UserModel> users = response.body();
                if (users == null) {
                    // A null body, as Retrofit gives for an error status such as 401, shows the
                    // same text as a network failure.
                    onFailure(call, null);
                } else if (users.isEmpty()) {
                    message.setText(R.string.wrong_login);
                } else {
                    // If several users match, only the first is stored.
                    UserModel user = users.get(0);
                    session.createLoginSession(user.getName(), user.getEmail(), user.getMobile(), user.getRole(), user.getGroupId(), user.getDeviceID());
                    message.setText(getString(R.string.logged_in, user.getName()));
                }
            }

            @Override
            public void onFailure(Call<List<UserModel>> call, Throwable t) {
                message.setText(R.string.login_failed);
            }
        }));
    }
}
