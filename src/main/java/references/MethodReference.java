package references;

import kotlin.jvm.internal.FunctionReference;

// A method bound to its receiver (Kotlin's function reference), read through the inherited receiver field.
public abstract class MethodReference extends FunctionReference {

    public MethodReference(final Object receiver, final String name, final String signature) {
        super(0, receiver, receiver.getClass(), name, signature, 0);
    }
}
