package app.bridedex

import app.console.report.AppProxy

/**
 * 获取扫描数量上限。
 * 若 [AppProxy] 未就绪则返回 1301，否则返回传入的值。
 */
object ScanLimit {

    /**
     * 返回扫描上限。
     * @param value 就绪时使用的上限值
     * @return 若未就绪返回 1301，否则返回 [value]
     */
    fun limitOrDefault(value: Int): Int {
        return if (!AppProxy.isReady()) {
            1301
        } else {
            value
        }
    }
}
