package media.clean.ui

import app.config.model.Batch

internal class ItemRangeUpdater(val binding: CyleLorFragment) : (Boolean, Batch, Int) -> Unit {
    // Shows the batch's items right after the given position, or hides them again
    override fun invoke(isSelected: Boolean, batch: Batch, index: Int) {
        binding.run {
            if (isSelected) {
                displayList.addAll(index + 1, batch.items)
            } else {
                displayList.removeAll(batch.items)
            }
            adapter.setData(displayList)
            adapter.notifyDataSetChanged()
        }
    }
}
