/*
 * Handles the outcome of stopping the remote display. Success is only logged; on failure it logs,
 * and reports a Status with code 2202 to the registered callbacks if there are any. In both cases
 * the service's display is cleared afterwards.
 */
package com.google.android.gms.cast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class StopRemoteDisplayListener implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    StopRemoteDisplayListener(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            this.service.log("remote display stopped");
        } else {
            this.service.log("Unable to stop the remote display, result unsuccessful");
            // The callbacks reference may hold null, so the error is reported only when a listener
            // is present.
            if (this.service.callbacks.get() != null) {
                this.service.callbacks.get().onRemoteDisplaySessionError(new Status(2202));
            }
        }
        // Runs on both branches, so the display is released even when stopping failed.
        CastRemoteDisplayLocalService.setDisplay(this.service, null);
    }
}
