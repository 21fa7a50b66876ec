/*
 * Declares the two anchors that RecyclerLayoutHost.fillRange takes.
 */
package app.divlist;

public enum Anchor {
    DEFAULT,
    CENTER
}
