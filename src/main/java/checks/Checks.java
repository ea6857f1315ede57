package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    public static boolean areEqual(final Object first, final Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(final Object object) {
        Intrinsics.checkNotNull(object);
    }
}
