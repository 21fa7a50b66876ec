/*
 * Abstract KindBase layer that ByteKind extends, forwarding the code unchanged.
 */
package app.serialization.descriptor;

import kind.KindBase;

public abstract class SizedKind extends KindBase {
    public SizedKind(int code) {
        super(code);
    }
}
