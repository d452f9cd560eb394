/*
 * Holds a display value in LiveData and builds an ItemGroup of three SharedStore steps. Each step
 * is a suspending block that waits and then lowers the value relative to the start read when
 * getTaskData was called. Every step computes from that captured start, so the cuts do not
 * compound: run in order they give 95%, 90% and 85% of the start.
 */
package app.scenes.cooldown

import androidx.lifecycle.MutableLiveData
import app.config.model2.ItemGroup
import app.config.model2.SharedStore
import support.text.StringDecoder as ByteDecoder
import app.ui.mvvm.base.BaseViewModel
import kotlinx.coroutines.delay
import support.text.StringDecoder

class CoolDownViewModel : BaseViewModel() {

    // 표시 수치, 24~48 사이의 무작위 값에서 시작
    val progress = MutableLiveData<Int>().apply {
        value = (24..48).random()
    }

    // 각 단계는 700ms 대기 후 시작 값의 일정 비율로 수치를 낮춤
    fun getTaskData(): ItemGroup {
        // The start is read once. With p = 40, the steps set 38, 36 and 34, since toInt truncates.
        val p = progress.value ?: 0
        val items = mutableListOf<SharedStore>().apply {
            // 결과는 사용되지 않음
            System.currentTimeMillis()
            add(SharedStore(ByteDecoder.decode(byteArrayOf(), 247)) {
                delay(700)
                progress.value = (p * 0.95f).toInt()
                true
            })
            add(SharedStore(StringDecoder.decode(byteArrayOf(), 41)) {
                delay(700)
                progress.value = (p * 0.9f).toInt()
                true
            })
            add(SharedStore(ByteDecoder.decode(byteArrayOf(), 21)) {
                delay(700)
                progress.value = (p * 0.85f).toInt()
                true
            })
        }
        return ItemGroup(
            ByteDecoder.decode(byteArrayOf(), 204),
            "",
            items
        )
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 175)
        }
    }
}
