package app.statuses;

import android.content.Intent;

import com.elrevio.whatsappdownloader.MainActivity;

import callbacks.NoArgCallback;
import core.NoResult;
import notice.Notice;
import references.MethodReference;

public final class WhatsAppLauncher
    extends MethodReference
    implements NoArgCallback {

    public final int kind;

    public WhatsAppLauncher(final int kind, final Object entity) {
        super(entity, (kind == 1) ? "openWhatsApp" : "requestDirectoryPermission", (kind == 1) ? "openWhatsApp()V" : "requestDirectoryPermission()V");
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final var result = NoResult.INSTANCE;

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
                final var activity = (MainActivity) receiver;
                final int i = MainActivity.MARKER;
                activity.requestDirectoryPermission();
                return;
            }

            default: {
                final var activity = (MainActivity) receiver;
                final int i = MainActivity.MARKER;
                final var intent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");

                if (intent == null) {
                    Notice.make(activity.getBinding().root, "Приложение WhatsApp не найдено").show();
                } else {
                    activity.startActivity(intent);
                }

                return;
            }
        }
    }
}
