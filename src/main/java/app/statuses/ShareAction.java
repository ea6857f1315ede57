package app.statuses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sheet result asking for the file at uriString to be sent through the share chooser. Two
 * instances are equal only if both are ShareAction and their URIs match.
 */
public final class ShareAction extends ResultAction {

    /**
     * The creator must read back exactly what writeToParcel writes, which is one string. Change
     * both together.
     */
    public static final Parcelable.Creator<ShareAction> CREATOR = new ResultActionCreator(19);

    public ShareAction(final String uriString) {
        super(uriString);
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
    public final boolean equals(Object object) {
        if (this == object) return true;

        // instanceof is false for null, so equals(null) returns false. The class is final, so
        // equality stays symmetric.
        if (!(object instanceof ShareAction)) return false;

        // Intrinsics.areEqual tolerates null on either side, so null URI strings compare equal.
        final ShareAction that = (ShareAction)object;

        //noinspection RedundantIfStatement
        if (!Intrinsics.areEqual(this.uriString, that.uriString)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only uriString, the sole field equals compares. Keep the two in step.
        return uriString.hashCode();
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
        return "Share(uriString=" + uriString + ')';
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel,
     * int)}, the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public final int describeContents() {
        // No file descriptor is written, only a string, so no content flags are set.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // uriString is the entire parceled state. The creator reads exactly this one string.
        out.writeString(uriString);
    }
}
