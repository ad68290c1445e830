/*
 * A row of single-character numeric EditText boxes for entering a code, with a full-width overlay
 * view drawn on top of them. Every text change calls refreshState, which focuses the first empty
 * box. When every box is filled, refreshState joins the digits, disables the boxes, calls finish
 * and hides the keyboard. Delete key releases go to onKey, which clears the rightmost filled box,
 * using the wasLastEmpty flag recorded in beforeTextChanged. Children 0 to count-1 are the boxes
 * and child count is the overlay, and layout, focus and deletion all index children by this order.
 */
package me.leefeng.libverify

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

class VerificationView : ViewGroup, View.OnKeyListener, TextWatcher {

    private val density: Float
    private var textSize: Float
    private var height: Int = 0
    private var width: Int = 0
    private var textColor: Int = Color.BLACK
    private var backgroundColor: Int = Color.BLACK
    private var backgroundResource: Int = 0
    private var cursorDrawableRes = 0
    /**
     * Recorded before every edit of any box, and read in onKey only when the delete comes from the
     * last box.
     */
    private var wasLastEmpty = true
    private var count = 4

    private var autoShowInput = true

    /**
     * Receives the digits joined left to right, for example "1234" when count is 4 and the boxes
     * hold 1, 2, 3 and 4.
     */
    var finish: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        density = resources.displayMetrics.density
        textSize = density * 18
        count = 4
        // These defaults are set first, and the same values serve as fallbacks when the attribute
        // is absent.
        backgroundColor = -0x1000000
        textColor = -0x1000000

        val ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationView)
        textSize = ta.getDimension(R.styleable.VerificationView_vTextSize, density * 18)
        count = ta.getInteger(R.styleable.VerificationView_vTextCount, 4)
        backgroundResource = ta.getResourceId(R.styleable.VerificationView_vBackgroundResource, 0)
        backgroundColor = ta.getColor(R.styleable.VerificationView_vBackgroundColor, -0x1000000)
        textColor = ta.getColor(R.styleable.VerificationView_vTextColor, -0x1000000)
        cursorDrawableRes = ta.getResourceId(R.styleable.VerificationView_vCursorDrawable, 0)
        autoShowInput = ta.getBoolean(R.styleable.VerificationView_vAutoShowInputBoard, true)

        ta.recycle()

        var i = 0
        while (i < count) {
            val editText = EditText(context)
            editText.gravity = Gravity.CENTER
            editText.includeFontPadding = false
            // A colour equal to the default keeps the platform EditText background, and a
            // background resource set just below replaces any colour drawable.
            if (backgroundColor != -0x1000000) {
                editText.background = ColorDrawable(backgroundColor)
            }
            editText.includeFontPadding = false
            if (backgroundResource != 0) {
                editText.setBackgroundResource(backgroundResource)
            }
            editText.setEms(1)
            if (cursorDrawableRes != 0) {
                // The cursor drawable is only reachable through a hidden TextView field
                try {
                    // If reflection fails, the exception is swallowed and the box keeps its
                    // default cursor.
                    val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    mCursorDrawableRes.isAccessible = true
                    mCursorDrawableRes.set(editText, cursorDrawableRes)
                } catch (e: Throwable) {
                }

            }
            editText.inputType = EditorInfo.TYPE_CLASS_NUMBER
            editText.setTextColor(textColor)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            editText.addTextChangedListener(this)
            editText.setOnKeyListener(this)
            // The index tag lets onKey tell whether the key came from the last box.
            editText.tag = i
            // One character per box, which deleteLastChar relies on when it checks for length 1.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            addView(editText)
            i++
        }

        // Added after the boxes, so it is child count, and it sits on top of them to catch taps. A
        // tap refocuses the last box if it holds text, and otherwise lets refreshState pick the
        // first empty box.
        val bg = View(context)
        bg.setOnClickListener {
            val lastNum = getChildAt(count - 1) as EditText
            val text = lastNum.text
            if (text.isNotEmpty()) {
                // Re-enabled because refreshState disables every box once the code is complete.
                lastNum.isEnabled = true
                focusAndShowInput(lastNum)
                lastNum.isCursorVisible = true
            } else {
                refreshState()
            }
        }
        addView(bg)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Boxes are squares as tall as the view, and the leftover width becomes equal gaps. For
        // example, width 400, height 70 and count 4 give mod = (400 - 280) / 3 = 40, so the boxes
        // start at 0, 110, 220 and 330.
        val childWidth = height
        val mod = (width - childWidth * count) / (count - 1)
        for (i in 0 until count) {
            val editText = getChildAt(i) as EditText
            val lp = getChildAt(0).layoutParams
            lp.height = childWidth
            lp.width = childWidth
            getChildAt(i).layoutParams = lp
            editText.layout(i * (childWidth + mod), 0, i * (childWidth + mod) + childWidth, childWidth)
        }
        // The overlay spans the full width at box height.
        getChildAt(count).layout(0, 0, width, childWidth)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val lastNum = getChildAt(this.count - 1) as EditText
        val text = lastNum.text
        wasLastEmpty = text.isEmpty()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // This runs after every edit, including the setText("") calls made by deleteLastChar.
        synchronized(this) { refreshState() }
    }

    private fun refreshState() {
        // Boxes are re-enabled up to the first empty one, which gets focus, and the early return
        // means finish runs only when no box is empty.
        for (i in 0 until count) {
            val edt = getChildAt(i) as EditText
            (getChildAt(i) as EditText).isEnabled = true
            val text = edt.text
            if (text.isEmpty()) {
                focusAndShowInput(edt)
                edt.isCursorVisible = true
                return
            }
        }
        val num = getChildAt(count - 1) as EditText
        val text = num.text

        if (text.isNotEmpty()) {
            val sb = StringBuffer()
            for (i in 0 until count) {
                sb.append((getChildAt(i) as EditText).text.toString())
                (getChildAt(i) as EditText).isEnabled = false
            }
            // The boxes are disabled before finish runs, and the keyboard is hidden afterwards.
            finish?.invoke(sb.toString())
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(num.windowToken, 0)
            num.isCursorVisible = false
            num.clearFocus()
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        // Only the key release (ACTION_UP) of a delete is handled, and returning false still lets
        // the EditText process the key itself.
        if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == 1) {

            // If the last box held a digit, this delete has just emptied it, so nothing more is
            // cleared. If it was already empty, the previous digit is removed. In both cases the
            // flag is reset to true.
            if (v?.tag == count - 1) {
                if (wasLastEmpty) {
                    deleteLastChar()
                }
                wasLastEmpty = true
            } else {
                deleteLastChar()
            }
        }
        return false
    }

    private fun deleteLastChar() {
        // Scans from the right and clears the rightmost box holding a character, and does nothing
        // when every box is empty.
        for (i in count - 1 downTo 0) {
            val et = getChildAt(i) as EditText
            if (et.text.length == 1) {
                et.setText("")
                break
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        // Children get the parent's own specs here, and onLayout then fixes their actual bounds
        // and sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    private fun focusAndShowInput(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoShowInput)
            // After attachment, waits 200 ms, then focuses the first empty box and shows the
            // keyboard.
            postDelayed({
                refreshState()
            }, 200)
    }

}
