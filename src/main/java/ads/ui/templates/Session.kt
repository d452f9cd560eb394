/*
 * Declares an empty class with no members, state or behaviour.
 */
package ads.ui.templates

class Session
