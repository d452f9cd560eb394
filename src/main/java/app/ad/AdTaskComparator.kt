package app.ad

import app.ad.gate.AdRepository

/** Orders popup scene tasks by their config index. */
class AdTaskComparator : Comparator<AdRepository.SceneTask> {
    override fun compare(a: AdRepository.SceneTask, b: AdRepository.SceneTask): Int =
        a.getConfig().index.compareTo(b.getConfig().index)
}
