/*
 * Wraps an InputConnection and turns a one-character backward delete into delete key down and up
 * events.
 */
package app.widget.input.connection

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

/**
 * 密码输入框的输入连接：输入法以删除文字代替退格键时，改为发送退格按键，
 * 让输入框的按键监听也能收到删除
 */
class PasswordInputConnection(target: InputConnection?, mutable: Boolean) : InputConnectionWrapper(target, mutable) {

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        if (beforeLength == 1 && afterLength == 0) {
            // Returns true only if both events are sent, and the up event is not sent if the down
            // fails. Other lengths, and deletes after the cursor, go to the wrapped connection
            // unchanged.
            return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        }
        return super.deleteSurroundingText(beforeLength, afterLength)
    }
}
