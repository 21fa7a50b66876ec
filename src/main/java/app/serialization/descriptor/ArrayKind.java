/*
 * Kind marker for arrays, exposing two shared instances that are both built with code 18.
 */
package app.serialization.descriptor;

import kind.KindBase;

public final class ArrayKind extends KindBase {
    public static final ArrayKind INSTANCE_1 = new ArrayKind(18);
    public static final ArrayKind INSTANCE_2 = new ArrayKind(18);

    public ArrayKind(int code) {
        super(code);
    }
}
