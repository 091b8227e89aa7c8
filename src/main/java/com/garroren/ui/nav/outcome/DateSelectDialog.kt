/*
 * Shows a date picker limited to a minimum and a maximum date, opened at a default date, and
 * reports the chosen date as text. The caller builds it with the target TextView, then calls
 * setListener, setMinDate, setMaxDate and setDefaultDate before it is shown, because
 * onCreateDialog reads all of them. isJaFormat picks one pattern for both reading the three input
 * strings and writing the result. On selection the date text goes into selectView and to the
 * listener, along with isStart and formNumber unchanged.
 */
package com.garroren.ui.nav.outcome

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garroren.dateToString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class DateSelectDialog(private val selectView: TextView? = null, private var isStart: Boolean = false, private val isJaFormat: Boolean = true, private val formNumber: Int = 0) : DialogFragment() {

    /**
     * Must be set through setListener before a date is picked, since the date-set callback calls
     * it directly.
     */
    private lateinit var listener: NoticeDialogListener

    /**
     * Min, max and default dates as strings in the pattern chosen by isJaFormat; each must be set
     * before onCreateDialog runs.
     */
    private lateinit var sDefaultDate: String
    private lateinit var sMaxDate: String
    private lateinit var sMinDate: String

    fun setListener(listener: NoticeDialogListener) {
        this.listener = listener
    }

    fun setMinDate(sMinDate: String) {
        this.sMinDate = sMinDate
    }

    fun setMaxDate(sMaxDate: String) {
        this.sMaxDate = sMaxDate
    }

    fun setDefaultDate(sDefaultDate: String) {
        this.sDefaultDate = sDefaultDate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (the screen turned): the view and the listener it was given
        // are gone, so it closes before a dialog is made.
        if (selectView == null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Today is only the picker's first position; updateDate below replaces it with the default
        // date.
        val c: Calendar = Calendar.getInstance()
        val nYear: Int = c.get(Calendar.YEAR)
        val nMonth: Int = c.get(Calendar.MONTH)
        val nDay: Int = c.get(Calendar.DAY_OF_MONTH)

        val _this = this

        val datePickerDialog = DatePickerDialog(requireContext(),
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val date: String =
                    if (_this.isJaFormat) "${year}年${month.plus(1)}月${day}日" else "$year/${month.plus(1)}/$day"
                // The picker's month is 0-based, hence plus(1); fields are not zero-padded, so
                // year 2024, month 2, day 5 gives "2024年3月5日" or "2024/3/5".
                _this.selectView?.text = date
                // isStart and formNumber are passed back untouched, so one listener can tell which
                // field the date is for.
                _this.listener.onDateSelectDialogPositiveClick(_this, date, _this.isStart, _this.formNumber)
            }, nYear, nMonth, nDay)

        val dateMax: ArrayList<Int> = makeYmd(sMaxDate)
        // GregorianCalendar() starts at the current moment and set() changes only year, month and
        // day, so both limits keep the current time of day.
        val calMax: Calendar = GregorianCalendar()
        calMax.set(dateMax[0], dateMax[1] - 1, dateMax[2]) // 第2引数は0が1月になるということに注意
        val dateMin: ArrayList<Int> = makeYmd(sMinDate)
        val calMin: Calendar = GregorianCalendar()
        calMin.set(dateMin[0], dateMin[1] - 1, dateMin[2]) // 第2引数は0が1月になるということに注意
        val dateDef: ArrayList<Int> = makeYmd(sDefaultDate)

        val datePicker: DatePicker = datePickerDialog.datePicker
        datePicker.maxDate = calMax.timeInMillis
        datePicker.minDate = calMin.timeInMillis
        datePicker.updateDate(dateDef[0], dateDef[1] - 1, dateDef[2]) // 第2引数は0が1月になるということに注意

        return datePickerDialog
    }

    /**
     * Starts from the current date, replaces it with the parsed date, then reads year, month and
     * day back through dateToString; e.g. "2024/03/05" gives [2024, 3, 5], with the month 1-based.
     */
    private fun makeYmd(sDefaultDate: String): ArrayList<Int> {
        val cal: Calendar = Calendar.getInstance()
        val dateFormat: SimpleDateFormat = SimpleDateFormat(if (isJaFormat) "yyyy年MM月dd日" else "yyyy/MM/dd", Locale.getDefault())
        dateFormat.parse(sDefaultDate)?.let { cal.time = it }
        val nYearDef: Int? = dateToString(cal.time, "yyyy")?.toInt()
        val nMonthDef: Int? = dateToString(cal.time, "MM")?.toInt()
        val nDayDef: Int? = dateToString(cal.time, "dd")?.toInt()
        return arrayListOf(nYearDef!!, nMonthDef!!, nDayDef!!)
    }

    /**
     * Listener Interface
     */
    interface NoticeDialogListener {
        /**
         * Called once for each date set, with the date already formatted.
         */
        fun onDateSelectDialogPositiveClick(dialog: DialogFragment, date: String, isStart: Boolean, formNumber: Int)
    }
}
