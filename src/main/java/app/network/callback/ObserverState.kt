package app.network.callback

import com.dn.vi.app.scaffold.BtnInterfaceObserver

/** Hands the splash ad's answer to whoever waits on the fragment's result ([BtnInterfaceObserver.emit]). */
fun BtnInterfaceObserver.setState(state: Int) {
    emit(state)
}
