package callbacks;

// A callback a holder takes: Kotlin's Function0 where Java hands it on.
public interface NoArgCallback {

    Object invoke();
}
