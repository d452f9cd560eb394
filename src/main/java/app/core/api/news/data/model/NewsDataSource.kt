/*
 * Makes the news source's NewsDataSource usable under this model package.
 */
package app.core.api.news.data.model

typealias NewsDataSource = app.news.source.NewsDataSource
