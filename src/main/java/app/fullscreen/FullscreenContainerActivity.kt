/*
 * Exposes ContainerActivity's behaviour under a separate router path and adds no code of its own.
 */
package app.fullscreen

import app.container.ContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/page/fullscreen/container")
class FullscreenContainerActivity: ContainerActivity()
