/*
 * Describes a serializable shape by its name, kind, nullability and inline flag, plus per-index
 * element names, descriptors, annotations and optionality.
 */
package app.serialization.descriptor;

import kind.KindBase;

import java.util.List;

public interface Descriptor {
    List getAnnotations();

    Descriptor getElementDescriptor(int index);

    List getElementAnnotations(int index);

    KindBase getKind();

    String getName();

    int indexOfName(String name);

    String getNameAt(int index);

    boolean isElementOptional(int index);

    boolean isInline();

    boolean isNullable();

    int size();
}
