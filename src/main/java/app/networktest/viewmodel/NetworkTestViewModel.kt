/*
 * Holds the network test state as LiveData for observers. The delay test runs a shell command
 * built around a fixed host on the IO dispatcher. It then publishes either the parsed delay or -1.
 * The getTaskData extension drives the download fields.
 */
package app.networktest.viewmodel

import app.ui.mvvm.base.BaseViewModel
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import app.core.value.TaggedValue
import app.junk.permission.ShellExecutor
import app.junk.permission.DnsConsistencyChecker

class NetworkTestViewModel : BaseViewModel() {
    /**
     * The timeout coroutine, which getTaskData cancels and replaces.
     */
    var job : Job? = null
    var downloadManager : NetworkDownloadManager? =null
    val delayListLiveData = MutableLiveData<TaggedValue<Long>>()
    val progressLiveData = MutableLiveData<Float>()
    val netDelayLiveData = MutableLiveData<Int>()
    var netTestRunning = false

    suspend fun testNetDelay(){
        val url = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 231)
        val cmd = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOOOo0O(byteArrayOf(), 21, StringBuilder(), url)
        // withContext returns to the caller's dispatcher, so the later setValue calls need that
        // caller to be on the main thread.
        val result = withContext(Dispatchers.IO) {
            ShellExecutor.execute(cmd)
        }
        val output = result?.stdout
        // A null result or empty stdout publishes -1 as a failure value.
        if(output.isNullOrEmpty()){
            netDelayLiveData.setValue(-1)
        }else{
            val record = DnsConsistencyChecker.parseRecord(url, output)
            netDelayLiveData.setValue(record.delay)
        }
    }

}
