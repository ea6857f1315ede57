package app.statuses;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * One status file row: content Uri, display name and MIME type. equals and hashCode both cover all
 * three fields.
 */
public final class StatusItem implements ListEntry {
    public final Uri uri;
    public final String name;
    public final String mimeType;

    public StatusItem(final Uri uri, final String name, final String mimeType) {
        this.uri = uri;
        this.name = name;
        this.mimeType = mimeType;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
     * The {@code equals} method implements an equivalence relation on
     * non-null object references:
     *
     * <li> Reflexive: for any non-null reference value
     *       {@code x}, {@code x.equals(x)} should return
     *       {@code true}.
     * <li> Symmetric: for any non-null reference values
     *       {@code x} and {@code y}, {@code x.equals(y)}
     *       should return {@code true} if and only if
     *       {@code y.equals(x)} returns {@code true}.
     * <li> Transitive: for any non-null reference values
     *       {@code x}, {@code y}, and {@code z}, if
     *       {@code x.equals(y)} returns {@code true} and
     *       {@code y.equals(z)} returns {@code true}, then
     *       {@code x.equals(z)} should return {@code true}.
     * <li> Consistent: for any non-null reference values
     *       {@code x} and {@code y}, multiple invocations of
     *       {@code x.equals(y)} consistently return {@code true}
     *       or consistently return {@code false}, provided no
     *       information used in {@code equals} comparisons on the
     *       objects is modified.
     * <li> For any non-null reference value {@code x},
     *       {@code x.equals(null)} should return {@code false}.
     *
     * <p>
     * The {@code equals} method for class {@code Object} implements
     * the most discriminating possible equivalence relation on objects;
     * that is, for any non-null reference values {@code x} and
     * {@code y}, this method returns {@code true} if and only
     * if {@code x} and {@code y} refer to the same object
     * ({@code x == y} has the value {@code true}).
     * <p>
     * Note that it is generally necessary to override the {@code hashCode}
     * method whenever this method is overridden, so as to maintain the
     * general contract for the {@code hashCode} method, which states
     * that equal objects must have equal hash codes.
     *
     * @param object the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     * argument; {@code false} otherwise.
     * @see #hashCode()
     */
    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof StatusItem)) {
            return false;
        }

        // Compared in order uri, name, mimeType with null-tolerant Intrinsics.areEqual. Two items
        // with the same uri but different names are unequal.
        final var that = (StatusItem) object;

        //noinspection RedundantIfStatement
        if (!Intrinsics.areEqual(this.uri, that.uri)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.mimeType, that.mimeType)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the fields equals compares, wrapping silently on int
        // overflow. Field hashes 1, 2, 3 give (1*31+2)*31+3 = 1026.
        var result = uri.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + mimeType.hashCode();
        return result;
    }

    /**
     * Returns a string representation of the object. In general, the
     * {@code toString} method returns a string that
     * "textually represents" this object. The result should
     * be a concise but informative representation that is easy for a
     * person to read.
     * It is recommended that all subclasses override this method.
     * <p>
     * The {@code toString} method for class {@code Object}
     * returns a string consisting of the name of the class of which the
     * object is an instance, the at-sign character `@', and
     * the unsigned hexadecimal representation of the hash code of the
     * object. In other words, this method returns a string equal to the
     * value of:
     *
     * <pre>
     * getClass().getName() + '@' + Integer.toHexString(hashCode())
     *</pre>
     *
     * @return a string representation of the object.
     */
    @Override
    public final String toString() {
        return "StatusesItem(uri=" + uri + ", name=" + name + ", mimeType=" + mimeType + ')';
    }
}
