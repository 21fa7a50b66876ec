/*
 * Scalar kind under SizedBase with nine shared instances, each constructed with code 18. The
 * constructor passes only that code to KindBase, so the instances differ only in the field they
 * are read from.
 */
package app.serialization.descriptor;

public final class ScalarKind extends SizedBase {
    public static final ScalarKind INSTANCE_1 = new ScalarKind(18);
    public static final ScalarKind INSTANCE_2 = new ScalarKind(18);
    public static final ScalarKind INSTANCE_3 = new ScalarKind(18);
    public static final ScalarKind INSTANCE_4 = new ScalarKind(18);
    public static final ScalarKind INSTANCE_5 = new ScalarKind(18);
    public static final ScalarKind INSTANCE_6 = new ScalarKind(18);
    public static final ScalarKind INSTANCE_7 = new ScalarKind(18);
    public static final ScalarKind INSTANCE_8 = new ScalarKind(18);
    public static final ScalarKind INSTANCE_9 = new ScalarKind(18);

    public ScalarKind(int code) {
        super(code);
    }
}
