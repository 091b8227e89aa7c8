/*
 * Renders a form list in which CompleteStepTextBottom items become a button row and
 * CompleteStepTextData items become titled input fields, while any other item gets a plain row
 * with nothing bound. Typed values flow back to the fragment through setInputData when a field
 * loses focus. Date fields instead open a DateSelectDialog whose positive click writes the date
 * into the field and reports it the same way. dateMap lets that callback find the view by list
 * position, and isDone, read only while binding, turns every field read-only.
 */
package com.garroren.ui.project

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.models.conversion.CompleteStepTextBottom
import com.garroren.models.conversion.CompleteStepTextData
import com.garroren.ui.WebViewFragment
import com.garroren.ui.nav.outcome.DateSelectDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class StepTextFormAdapter(private val mTextInputList: ArrayList<Any>,
                          private val projectListener: ProjectDetailTextFormFragment,
                          private val memberId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
DateSelectDialog.NoticeDialogListener{
    /**
     * 5 keeps the bottom row apart from the default view type that super.getItemViewType returns
     * for every other item.
     */
    private var VERTICAL_BOTTOM_VIEW_TYPE : Int = 5
    /**
     * Keyed by adapter position and filled only when a "day" row binds, so the dialog callback can
     * reach the EditText for the position it was opened from.
     */
    private val dateMap = mutableMapOf<Int, EditText>()
    /**
     * Only read in onBindViewHolder, so a change shows on rows only once they are bound again.
     */
    open var isDone : Boolean = false

    override fun getItemViewType(position: Int): Int = when( mTextInputList[position] ){
        is CompleteStepTextBottom -> VERTICAL_BOTTOM_VIEW_TYPE
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        Log.d("PLVVAdapter", "onCreateViewHolder : $viewType")
        var vh: RecyclerView.ViewHolder? = null
        when (viewType) {
            VERTICAL_BOTTOM_VIEW_TYPE -> {
                vh = StepTextFormBottomHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_form_button_parts, parent, false))
            }
            else -> {
                vh = StepTextFormHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_form_parts, parent, false))
            }
        }

        return vh
    }

    override fun getItemCount(): Int {
        return mTextInputList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("VerticalAdpt-iViewType", "${holder.itemViewType}")

        when(holder.itemViewType) {
            VERTICAL_BOTTOM_VIEW_TYPE -> (holder as StepTextFormBottomHolder).also{
                holder.itemView.findViewById<TextView>(R.id.text_form_privacy_policy_link).setOnClickListener {
                    (projectListener.requireActivity() as ProjectDetailActivity)
                        .saveSingleStrData("web_view_url", "https://www.app-operator.example/privacy")

                    (projectListener.requireActivity() as ProjectDetailActivity).callFragment(WebViewFragment())
                }

                // The bottom item carries isSent, which picks which button the row shows.
                val button = mTextInputList[position] as CompleteStepTextBottom

                holder.itemView.findViewById<Button>(R.id.send_form_button).setOnClickListener {
                    projectListener.sendTextFormInput()
                }
                holder.itemView.findViewById<Button>(R.id.send_done_button).setOnClickListener {
                    projectListener.requireActivity().supportFragmentManager.popBackStack()
                }

                // Once sent, the send button is hidden, and the done button (which pops the back
                // stack) and the done message are shown instead.
                if(button.isSent){

                    holder.itemView.findViewById<Button>(R.id.send_form_button).visibility = View.GONE
                    holder.itemView.findViewById<Button>(R.id.send_done_button).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.text_form_done_message).visibility = View.VISIBLE
                }
            }

            else -> (holder as StepTextFormHolder).also {

                // Rows of the default type whose item is not CompleteStepTextData are left
                // unbound.
                if(mTextInputList[position] is CompleteStepTextData) {
                    val textData = mTextInputList[position] as CompleteStepTextData

                    Log.d(
                        "text form input",
                        "${textData.complete_step_text_title} / ${textData.complete_step_text_type}"
                    )
                    holder.itemView.findViewById<TextView>(R.id.input_title).text =
                        textData.complete_step_text_title
                    val editText = holder.itemView.findViewById<EditText>(R.id.input_text)
                    // Restore the plain-field state a recycled date row may have left behind.
                    holder.itemView.findViewById<ImageView>(R.id.input_text_arrow).visibility =
                        View.GONE
                    editText.setOnClickListener(null)
                    editText.isFocusable = true
                    editText.isFocusableInTouchMode = true
                    editText.isCursorVisible = true
                    // The type string picks the input setup: "tel" allows at most 15 characters on
                    // a phone keypad, "mail" 256 characters on an email keyboard, and any unknown
                    // type plain text up to 1000 characters.
                    when (textData.complete_step_text_type) {
                        "mail" -> {
                            editText.filters = arrayOf(InputFilter.LengthFilter(256))
                            editText.hint = "例：test@gmail.com"
                            editText.inputType =
                                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
                        }

                        "tel" -> {
                            editText.filters = arrayOf(InputFilter.LengthFilter(15))
                            editText.hint = "例：09012345678"
                            editText.inputType = InputType.TYPE_CLASS_PHONE
                        }
                        "day" -> {
                            editText.hint = "選択してください"
                            holder.itemView.findViewById<ImageView>(R.id.input_text_arrow).visibility =
                                View.VISIBLE
                            // Without focus the field never raises the keyboard, so a tap reaches
                            // the click listener that opens the date dialog.
                            editText.isFocusable = false
                            editText.isClickable = true
                            editText.isCursorVisible = false
                            editText.isFocusableInTouchMode = false
                            // In the done state the click listener is cleared, so the dialog
                            // cannot open.
                            if (isDone) {
                                editText.setOnClickListener(null)
                            } else {
                                setDateSelectDialog(
                                    editText,
                                    textData.complete_step_text_input,
                                    position
                                )
                            }
                            // Registers the view so onDateSelectDialogPositiveClick can write the
                            // chosen date into it.
                            dateMap[position] = editText
                        }
                        else -> editText.filters = arrayOf(InputFilter.LengthFilter(1000))
                    }

                    // Runs after the type setup so the done state overrides whatever focus flags
                    // that branch set, for every type.
                    if (isDone) {
                        editText.isFocusable = false
                        editText.isClickable = false
                        editText.isCursorVisible = false
                        editText.isFocusableInTouchMode = false
                    }
                    // Set after the filters, so a stored value longer than the length limit is cut
                    // when shown.
                    editText.text = Editable.Factory.getInstance().newEditable(
                        textData.complete_step_text_input
                    )
                    // Reports the field's text with its row and position when focus leaves, and
                    // date rows, which never take focus, report through the dialog callback
                    // instead.
                    editText.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            projectListener.setInputData(
                                editText.text.toString(),
                                textData.complete_step_text_input_row,
                                position
                            )
                        }
                    }

                    //エラーの挿入
                    val errorView = holder.itemView.findViewById<TextView>(R.id.input_text_error)
                    // Several errors are joined with CRLF so each shows on its own line, and a
                    // null list hides the error view.
                    textData.complete_step_text_errors?.let {
                        errorView.text = it.joinToString(separator = "\r\n")
                        errorView.visibility = View.VISIBLE
                    } ?: run {
                        errorView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * A new dialog is built on each bind, limited to dates from 1970/01/01 to December 31 of the
     * year after the current one, with both bounds passed as yyyy/MM/dd strings.
     */
    private fun setDateSelectDialog(dateSelectView: TextView, selectedDate : String, formNumber: Int) {
        val dateSelectDialog = DateSelectDialog(dateSelectView, false, false, formNumber)
        dateSelectDialog.setListener(this)

        val calendarFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        // 選択範囲を設定
        val min = Calendar.getInstance().apply {
            set(Calendar.YEAR, 1970)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val max = Calendar.getInstance().apply {
            set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 1)// プラス1年に
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DAY_OF_MONTH, 31) // 12/31に設定
        }

        // format returns a non-null String, so these assertions cannot fail.
        dateSelectDialog.setMinDate(calendarFormat.format(min.time)!!)
        dateSelectDialog.setMaxDate(calendarFormat.format(max.time)!!)

        // With no stored value the dialog opens on today, and otherwise on the stored date.
        if(selectedDate.isBlank()) { //値がセットされてなければ
            dateSelectDialog.setDefaultDate(calendarFormat.format(Date())!!)

        } else {
            // parse throws ParseException for text not in yyyy/MM/dd, so a non-blank value in
            // another format fails the bind. A parsed value is re-formatted, which zero-pads a
            // single-digit month or day.
            val date = calendarFormat.parse(selectedDate)
            date?.let {
                calendarFormat.format(date)?.let {
                    dateSelectDialog.setDefaultDate(
                        it
                    )
                }
            }
        }

        // The field shows the stored string as it is, not the re-formatted one.
        dateSelectView.text = selectedDate

        dateSelectView.setOnClickListener {
            // Shown through the fragment manager of the fragment's host, which must be a
            // FragmentActivity.
            dateSelectDialog.show((projectListener.context as FragmentActivity).supportFragmentManager, "DateSelectDialog")
        }
    }

    /**
     * formNumber is the position handed to the dialog in setDateSelectDialog. The cast requires
     * that position to still hold a CompleteStepTextData.
     */
    override fun onDateSelectDialogPositiveClick(dialog: DialogFragment, date: String, isStart: Boolean, formNumber: Int) {
        dateMap[formNumber]?.also{
            it.text = Editable.Factory.getInstance().newEditable(date)
        }
        val textData = mTextInputList[formNumber] as CompleteStepTextData
        projectListener.setInputData(date, textData.complete_step_text_input_row, formNumber)
    }

    /**
     * Holds no view references, so binding looks up each view with findViewById every time, and
     * its nested listener interface is not used by this adapter.
     */
    class StepTextFormHolder(view: View) : RecyclerView.ViewHolder(view) {
        interface ItemClickListener {
            fun onItemClick(view: View, position: Int)
        }
    }

    /**
     * Like the text holder, it keeps no view fields, and the bottom row's buttons are wired in
     * onBindViewHolder.
     */
    class StepTextFormBottomHolder(view: View) : RecyclerView.ViewHolder(view) {
        interface ItemClickListener {
            fun onItemClick(view: View, position: Int)
        }
    }
}
