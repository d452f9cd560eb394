/*
 * Ads-module provider class that adds nothing to SharedFileProvider's inherited behaviour.
 */
package com.tz.gg.zz.adsmodule

import sdk.ads.content.SharedFileProvider

class AdsFileProvider : SharedFileProvider()
