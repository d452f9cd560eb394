/*
 * Makes FileUtils here another name for app.storage.files.FileCacheHelper.
 */
package app.common.core.utils.file.io

typealias FileUtils = app.storage.files.FileCacheHelper
