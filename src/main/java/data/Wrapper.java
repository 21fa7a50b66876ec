/*
 * Holds one annotation value; EMPTY is a shared instance whose value is null.
 */
package data;

import meta.Annotation;

public final class Wrapper {
    public static final Wrapper EMPTY = new Wrapper(null);
    public final Object value;

    public Wrapper(Annotation annotation) {
        this.value = annotation;
    }
}
