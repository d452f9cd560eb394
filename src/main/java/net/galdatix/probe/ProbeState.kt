/*
 * Holds an atomic sync flag that starts as false.
 */
package net.galdatix.probe

import java.util.concurrent.atomic.AtomicBoolean

internal class ProbeState {

    private val isSynced = AtomicBoolean(false)

}
