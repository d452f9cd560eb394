package app.lib.core.common.binding

/** RedPacketAdBinding under the name these callers use. */
typealias RedPacketAdBinding = app.ad.reward.common.databinding.RedPacketAdBinding
