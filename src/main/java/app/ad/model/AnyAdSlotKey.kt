package app.ad.model

/** A slot key of any ad configuration (the form the unlock page's status consumers take). */
typealias AnyAdSlotKey = AdSlotKey<*>
