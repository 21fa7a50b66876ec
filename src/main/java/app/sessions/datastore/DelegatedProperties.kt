/*
 * Declares an empty object with no members.
 */
package app.sessions.datastore

object DelegatedProperties
