/*
 * Listens for broadcasts aimed at the notification listener service. On the service-icon action it
 * stores the new icon flag in the service, then reapplies the foreground state from that flag.
 */
package ru.pelnero.mobile_control.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceIconReceiver extends BroadcastReceiver {
    final KkNotifListenerService service;

    ServiceIconReceiver(KkNotifListenerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String action = intent.getAction();
        // Intents without an action are ignored, and any action other than the one below falls
        // through with no effect.
        if (action == null) {
            return;
        }
        if (action.equals("ru.pelnero.mobile_control.action_service_icon")) {
            // A missing extra defaults to true, so the icon stays shown unless the sender says
            // otherwise. The flag is stored before updateForeground reads it back.
            KkNotifListenerService.setShowServiceIcon(this.service, intent.getBooleanExtra("service_icon", true));
            KkNotifListenerService.updateForeground(this.service, KkNotifListenerService.isShowServiceIcon(this.service));
        }
    }
}
