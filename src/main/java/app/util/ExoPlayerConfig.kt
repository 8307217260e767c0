/*
 * Builds ExoPlayer's renderers factory with extension renderers always enabled. The only choice is
 * whether they are tried before or after the built-in ones.
 */
package app.util

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory

/**
 * ExoPlayer 公共配置
 */
object ExoPlayerConfig {

    /**
     * preferExtensionRenderer 为 true 时优先使用扩展解码器，否则扩展解码器只作后备
     */
    @JvmStatic
    fun createRenderersFactory(context: Context, preferExtensionRenderer: Boolean): RenderersFactory {
        val mode = if (preferExtensionRenderer) {
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
        } else {
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        }
        // The application context keeps the factory from holding a passed-in Activity.
        return DefaultRenderersFactory(context.applicationContext).setExtensionRendererMode(mode)
    }
}
