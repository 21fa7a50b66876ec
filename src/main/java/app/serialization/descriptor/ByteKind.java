/*
 * Byte kind under SizedKind, exposing two shared instances that pass the same code, 18.
 */
package app.serialization.descriptor;

public final class ByteKind extends SizedKind {
    public static final ByteKind INSTANCE_1 = new ByteKind(18);
    public static final ByteKind INSTANCE_2 = new ByteKind(18);

    public ByteKind(int code) {
        super(code);
    }
}
