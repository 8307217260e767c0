/*
 * Holds the executors and item callback that a list differ uses. Builder.build fills the
 * background executor from one two-thread pool that is shared by every Builder and created on
 * first need.
 */
package app.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T>(
        @field:RestrictTo(RestrictTo.Scope.LIBRARY) val mainThreadExecutor: Executor?,
        val backgroundThreadExecutor: Executor,
        val diffCallback: DiffUtil.ItemCallback<T>
) {
    class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
        private var mMainThreadExecutor: Executor? = null
        private var mBackgroundThreadExecutor: Executor? = null

        fun build(): AsyncDifferConfig<T> {
            if (mBackgroundThreadExecutor == null) {
                // The lock makes concurrent first builds create only one pool. Later builds reuse
                // the stored sDiffExecutor.
                synchronized(sExecutorLock) {
                    if (sDiffExecutor == null) {
                        sDiffExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                mBackgroundThreadExecutor = sDiffExecutor
            }
            return AsyncDifferConfig(mMainThreadExecutor, mBackgroundThreadExecutor!!, mDiffCallback)
        }

        companion object {
            private val sExecutorLock = Any()
            private var sDiffExecutor: Executor? = null
        }
    }

}
