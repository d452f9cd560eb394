/*
 * Response type whose payload is a VersionedResponse wrapping data of type T.
 */
package ads.ui.templates

class FeedResponse<T> : BaseResponse<VersionedResponse<T>>()
