package core;

import kotlin.Unit;

// What a callback returns when it has no result.
public final class NoResult {

    public static final Unit INSTANCE = Unit.INSTANCE;
}
