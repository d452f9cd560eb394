/*
 * Models one card holding a type, text, an icon, an owner pair and an optional list of tracks.
 * Equality and hashing cover all eight properties, so cards can be compared or hashed by content.
 */
package app.media.model

import android.graphics.drawable.Drawable

class ItemCard(
	var type: Int? = 1,
	var label: String = "",
	var description: String = "",
	var icon: Drawable? = null,
	var id: Long = 0,
	var owner: StringPair? = null,
	var items: MutableList<Track>? = null,
	var position: Int = -1,
) {
	/**
	 * Reports only type, label, description, id and the track count; icon, owner and position are
	 * left out, and a null list prints as null.
	 */
	override fun toString(): String {
		return o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 216) + type +
				o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 241) + label +
				oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 166) + description +
				oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 71) + id +
				o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 18) + items?.size
	}

	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other is ItemCard) {
			return type == other.type && label == other.label && description == other.description && icon == other.icon
					&& id == other.id && owner == other.owner && this.items == other.items && position == other.position
		}
		return false
	}

	override fun hashCode(): Int {
		// Uses the nullable hashCode extension, so a null type adds 0 rather than throwing.
		var result = type.hashCode()
		result = 31 * result + label.hashCode()
		result = 31 * result + description.hashCode()
		result = 31 * result + (icon?.hashCode() ?: 0)
		result = 31 * result + id.hashCode()
		result = 31 * result + (owner?.hashCode() ?: 0)
		result = 31 * result + (this.items?.hashCode() ?: 0)
		result = 31 * result + position
		return result
	}
}
