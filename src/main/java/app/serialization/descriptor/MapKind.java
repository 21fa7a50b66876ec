/*
 * Kind marker for maps under ClassifierBase, with four shared instances, all created with code 18.
 */
package app.serialization.descriptor;

public final class MapKind extends ClassifierBase {
    public static final MapKind INSTANCE_1 = new MapKind(18);
    public static final MapKind INSTANCE_2 = new MapKind(18);
    public static final MapKind INSTANCE_3 = new MapKind(18);
    public static final MapKind INSTANCE_4 = new MapKind(18);

    public MapKind(int code) {
        super(code);
    }
}
