/*
 * Declares an empty interface that any type may implement without adding members.
 */
package app.media.model

interface Tag
