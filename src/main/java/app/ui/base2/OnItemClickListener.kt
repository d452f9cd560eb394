/*
 * Gives the base adapter's nested item click listener a short name.
 */
package app.ui.base2

typealias OnItemClickListener<T> = BaseRecyclerAdapter.OnItemClickListener<T>
