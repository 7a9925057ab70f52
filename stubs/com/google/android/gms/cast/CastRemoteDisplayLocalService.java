/* Stand-in for the Cast SDK's service, as StopRemoteDisplayListener uses it: no Cast device is here. */
package com.google.android.gms.cast;

import android.util.Log;
import android.view.Display;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

/**
 * A plain concrete class here; the Cast SDK's is an abstract Android Service.
 */
public class CastRemoteDisplayLocalService {
    public interface Callbacks {
        void onRemoteDisplaySessionError(Status status);
    }

    public WeakReference<Callbacks> callbacks = new WeakReference<>(null);
    public Display display;

    void log(String message) {
        Log.d("Cast", message);
    }

    static void setDisplay(CastRemoteDisplayLocalService service, Display display) {
        service.display = display;
    }

    public void stopRemoteDisplay(Task<Void> deviceAnswer) {
        deviceAnswer.addOnCompleteListener(new StopRemoteDisplayListener(this));
    }
}
