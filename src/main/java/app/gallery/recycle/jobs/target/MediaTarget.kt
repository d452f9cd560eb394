package app.gallery.recycle.jobs.target

import app.gallery.recycle.jobs.Job

// The media item a removal job works on
typealias MediaTarget = Job.Holder
