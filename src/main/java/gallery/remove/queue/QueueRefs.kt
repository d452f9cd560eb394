package gallery.remove.queue

import app.gallery.recycle.jobs.Job
import app.gallery.recycle.jobs.SerialExecutor
import app.gallery.recycle.jobs.impl.JobParams

// Names the queue uses for the job parameters and the serial executor
val JobParams.media: Any get() = item
val JobParams.onStatus get() = callback
fun SerialExecutor.execute(job: Job) = enqueue(job)
