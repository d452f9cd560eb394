package textscale.tab.widget.helper

/** The tab label text scaler under the name the news tab view holds it by. */
typealias TabHelper = lib.ui.widget.text.TabTextHelper
