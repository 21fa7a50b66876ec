/*
 * Abstract KindBase layer that ScalarKind extends; it forwards the code unchanged.
 */
package app.serialization.descriptor;

import kind.KindBase;

public abstract class SizedBase extends KindBase {
    public SizedBase(int code) {
        super(code);
    }
}
