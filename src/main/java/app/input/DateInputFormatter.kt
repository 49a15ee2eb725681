/*
 * Inserts the slashes of a dd/MM/yyyy date as the user types and adds or removes D, M and Y
 * placeholder letters for short day, month and year parts. Every onTextChanged call rebuilds the
 * text and writes it back with setText. That fires the watchers again, so the formatting flag
 * turns the nested call into a no-op. Afterwards the cursor goes back near its old spot, stepping
 * past a slash that was just inserted.
 */
package app.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.util.Log

class DateInputFormatter(val editText: EditText) :
    TextWatcher {

    /**
     * True only while setText runs inside onTextChanged.
     */
    var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        if (formatting) {
            return
        }

        // Read before setText replaces the text.
        var oldCursorPosition: Int = editText.selectionStart
        val oldTextLength = s.toString().length
        var text = s.toString()

        formatting = true

        val countSlash = text.count { it == '/' }

        val length = text.substringAfterLast("/").length

        // Until there are two slashes, one is inserted at index 5 if a slash already sits at index
        // 1 to 3, otherwise at index 2, once the text reaches that index. For example, "12"
        // becomes "12/" and "12/03" becomes "12/03/".
        if (countSlash != 2) {
            if (text.indexOf('/') in 1..3) {
                val buffer = StringBuilder(text)
                if (text.length >= 5) {
                    text = buffer.insert(5, "/").toString()
                }
            } else {
                val buffer = StringBuilder(text)
                if (text.length >= 2) {
                    text = buffer.insert(2, "/").toString()
                }
            }
        } else {
            // With two slashes only the first matching case runs. A one-digit day such as
            // "1/03/2000" becomes "1D/03/2000". Typing a digit before the D moves the first slash
            // to index 3, and there the D is dropped.
            if (text.indexOf('/') == 1) {
                // day with one digit
                text = StringBuilder(text).insert(1, "D").toString()
            } else if (text.indexOf('/') == 3) {
                // day with two digits
                if (text.contains("DD")) {
                    text = text.replace("DD", "D")
                } else if (text.contains("D")) {
                    text = text.replace("D", "")
                }
            } else if (text.lastIndexOf('/') == 4) {
                // month with one digit
                text = StringBuilder(text).insert(4, "M").toString()
            } else if (text.lastIndexOf('/') == 6) {
                // month with two digit
                if (text.contains("MM")) {
                    text = text.replace("MM", "M")
                } else if (text.contains("M")) {
                    text = text.replace("M", "")
                }
            } else if (length < 4) {
                // year
                val buffer = StringBuilder(text)
                // A year part shorter than 4 gets a Y placeholder at index 9 once the text reaches it.
                if (text.length >= 9) {
                    text = buffer.insert(9, "Y").toString()
                }
            } else if (length > 4) {
                // A year part longer than 4 means a digit was typed into a padded year, and one Y
                // goes per edit: "12/03/2001Y" becomes "12/03/2001". Once no Y is left, text past
                // 10 characters is cut off.
                if (text.contains("YYYY")) {
                    text = text.replace("YYYY", "YYY")
                } else if (text.contains("YYY")) {
                    text = text.replace("YYY", "YY")
                } else if (text.contains("YY")) {
                    text = text.replace("YY", "Y")
                } else if (text.contains("Y")) {
                    text = text.replace("Y", "")
                } else if (text.length > 10) {
                    text = text.substring(0, 10)
                }
            }
        }

        editText.setText(text)
        formatting = false

        try {
            // Positions 2 and 5 sit just after a typed day or month, so the cursor steps past the
            // slash that may have been inserted there. For example, "12" with the cursor at 2
            // becomes "12/" with the cursor at 3. When the old length was 9 the cursor stays put.
            if (oldCursorPosition == 2 || oldCursorPosition == 5) {
                if (oldTextLength == 9) {
                    editText.setSelection(oldCursorPosition)
                } else {
                    oldCursorPosition++
                    editText.setSelection(oldCursorPosition)
                }
            } else if (oldCursorPosition < 10) {
                editText.setSelection(oldCursorPosition)
            } else {
                editText.setSelection(editText.text.length)
            }
        } catch (e: Exception) {
            Log.e("exception", e.message, e)
        }
    }
}
