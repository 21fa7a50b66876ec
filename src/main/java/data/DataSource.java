/*
 * Marker interface extending Marker, with no members of its own.
 */
package data;

import base.Marker;

public interface DataSource extends Marker {
}
