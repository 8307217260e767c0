/*
 * An EditText that takes the input connection built by the platform and wraps it in a
 * PasswordInputConnection, with false as the second argument, before returning it to the input
 * method.
 */
package com.braveren.ielts.live.tic.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import app.widget.input.connection.PasswordInputConnection

@SuppressLint("AppCompatCustomView")
class PasswordEditText : EditText {
    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {
        var ic = super.onCreateInputConnection(outAttrs)
        ic = PasswordInputConnection(ic, false)
        return ic
    }
}
