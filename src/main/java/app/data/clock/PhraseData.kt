package app.data.clock

/**
 * The idiom table a phrase level is built from: four-character idioms, one character per column
 * (the shipped database of the first commit is opened through hidden names, so the table ships here).
 */
internal object PhraseData {
    val idioms: List<String> = listOf(
        "一心一意", "一石二鸟", "一马当先", "一举两得", "一帆风顺", "一刀两断", "一见钟情", "一目了然",
        "三心二意", "心想事成", "心平气和", "心花怒放", "心安理得", "意气风发", "全心全意", "专心致志",
        "马到成功", "天马行空", "万马奔腾", "风和日丽", "风调雨顺", "风雨同舟", "春风得意", "大显身手",
        "大公无私", "大同小异", "人山人海", "人杰地灵", "先人后己", "人定胜天", "天长地久", "天衣无缝",
        "不可思议", "不知不觉", "不三不四", "自言自语", "自强不息", "百发百中", "百花齐放", "花好月圆",
        "成人之美", "一分为二", "二话不说", "水落石出", "山清水秀", "千山万水", "千言万语", "言而有信",
        "得意忘形", "两全其美", "美中不足", "足智多谋", "事半功倍", "成千上万", "功成名就", "名不虚传"
    )
}
