/*
 * Function0 that wraps a MainActivity method as a Kotlin function reference; kind 1 gives the base
 * the name openWhatsApp, other kinds requestDirectoryPermission. invoke runs callTarget and
 * returns Unit. On kind 0, callTarget asks the activity for directory permission. On any other
 * kind it gets the launch intent for a fixed package and starts it, or shows a snackbar when no
 * app with that package is installed.
 */
package app.statuses;

import android.content.Intent;

import com.elrevio.whatsappdownloader.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class WhatsAppLauncher
    extends FunctionReference
    implements Function0 {

    public final int kind;

    public WhatsAppLauncher(final int kind, final Object entity) {
        // The name and signature given here describe the reference for the FunctionReference base;
        // the call itself goes through callTarget.
        super(0, entity, entity.getClass(), (kind == 1) ? "openWhatsApp" : "requestDirectoryPermission", (kind == 1) ? "openWhatsApp()V" : "requestDirectoryPermission()V", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final var result = Unit.INSTANCE;

        switch (kind) {
            case 0:
                callTarget();
                return result;

            default:
                callTarget();
                return result;
        }
    }

    public final void callTarget() {
        switch (kind) {
            case 0: {
                // receiver is the entity passed to the constructor, so that entity must be a
                // MainActivity or this cast fails.
                final var activity = (MainActivity) receiver;
                activity.requestDirectoryPermission();
                return;
            }

            default: {
                final var activity = (MainActivity) receiver;
                final var intent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");

                if (intent == null) {
                    Snackbar.make(activity.getBinding().root, "Приложение WhatsApp не найдено", Snackbar.LENGTH_LONG).show();
                } else {
                    activity.startActivity(intent);
                }

                return;
            }
        }
    }
}
