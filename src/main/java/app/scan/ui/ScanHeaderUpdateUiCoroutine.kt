/*
 * Waits two seconds, then on the main thread grades each type 1 callback item by its id as a size
 * and sets the header to a cleaned, healthy or warning state, then stops the clean animation.
 */
package app.scan.ui

import app.cleanup.R
import app.media.model.CacheSettings
import com.vellafen.module.tx.TxUiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScanHeaderUpdateUiCoroutine(
    private val scanHeaderView: CleanHeaderContainer,
    private val uiState: CacheSettings
) {

    suspend fun updateUi() {
        withContext(Dispatchers.IO) {
            delay(2000)
        }
        withContext(Dispatchers.Main) {
            uiState.callback?.apply {
                items?.forEach {
                    // A null type counts as 0, so only items whose type is exactly 1 change the
                    // header.
                    val type = it.type ?: 0
                    if (type == 1) {
                        // Grade by junk size: below 1000 KB is perfect, below 50 MB healthy, otherwise a warning
                        val size = it.id
                        // Example: an id of 2,000,000 is not below 1,024,000 but is below
                        // 52,428,800, so it grades Health.
                        val grade = when {
                            size < 1024000L -> TxUiHelper.GRADE.Perfect
                            size < 52428800L -> TxUiHelper.GRADE.Health
                            else -> TxUiHelper.GRADE.Warn
                        }
                        when (grade) {
                            TxUiHelper.GRADE.Perfect -> {
                                scanHeaderView.showCleanedState(offset)
                            }

                            TxUiHelper.GRADE.Health -> {
                                scanHeaderView.showScanResult(this)

                            }

                            else -> {
                                // The warning case differs from Health only by swapping the
                                // background before showing the same result.
                                scanHeaderView.binding.backgroundView.setBackgroundResource(R.drawable.cleanup_junk_waring)
                                scanHeaderView.showScanResult(this)
                            }
                        }
                    }
                }
            }
            // This runs whatever the items were, so the animation is always cancelled and rewound
            // to progress 0.
            scanHeaderView.binding.cleanAnimation.apply {
                cancelAnimation()
                progress = 0f
            }
        }
    }
}
