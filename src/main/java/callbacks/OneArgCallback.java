package callbacks;

// A callback a holder takes: Kotlin's Function1 where Java hands it on.
public interface OneArgCallback {

    Object invoke(Object value);
}
