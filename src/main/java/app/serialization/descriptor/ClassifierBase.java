/*
 * Abstract KindBase subclass that only forwards its code; MapKind extends it.
 */
package app.serialization.descriptor;

import kind.KindBase;

public abstract class ClassifierBase extends KindBase {
    public ClassifierBase(int code) {
        super(code);
    }
}
