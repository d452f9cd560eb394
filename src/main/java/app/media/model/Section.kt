/*
 * Groups item cards under an owner pair with an offset. Equality and hashing cascade through each
 * card's fields down to its tracks.
 */
package app.media.model

class Section(
	var owner: StringPair? = null,
	var offset: Long = 0,
	var items: MutableList<ItemCard>? = null,
) {
	override fun toString(): String {
		val builder = StringBuilder()
			.append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 8)).append(owner)
			.append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 0)).append(offset)
			.append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 25)).append(items)
		return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 212, builder)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other is Section) {
			// Lists compare element by element in order, so two sections holding the same cards in
			// another order are unequal.
			return owner == other.owner && offset == other.offset && items == other.items
		}
		return false
	}

	override fun hashCode(): Int {
		var result = owner.hashCode()
		result = 31 * result + offset.hashCode()
		result = 31 * result + (items?.hashCode() ?: 0)
		return result
	}
}
