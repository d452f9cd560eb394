/*
 * Forwards each received Float to the owner's liveData through postValue, with no filtering.
 */
package app.award.model

/**
 * 将收到的数值转发给 owner 的回调
 */
internal class ScoreChangeAction(private val owner: MiningController) : (Float) -> Unit {
    override fun invoke(value: Float) {
        owner.liveData.postValue(value)
    }
}
