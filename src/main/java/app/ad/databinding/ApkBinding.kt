package app.ad.databinding

/** Binding of mine_item_menu_apk: the same views as a "mine" menu entry (icon, animation, title). */
typealias ApkBinding = SimpleMediaAdBinding
