/*
 * Binds a mixed list to a RecyclerView in one of two modes fixed at construction. The in-progress
 * mode shows CompleteProjectList rows with report and hide buttons. The done mode shows a
 * MainPanel count header and CompletedProjectList rows. DataNothing entries in either mode become
 * an empty placeholder. getItemViewType picks the row kind from the element's class,
 * onCreateViewHolder turns kind and mode into a layout, and onBindViewHolder casts the element
 * back to the class that mode expects. The hide button sends a request whose
 * DeleteCompleteCallback edits taskList and reads projectListener and root, which is why those are
 * internal.
 */
package com.garroren.ui.task

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.Constants
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.conversion.CompleteProjectList
import com.garroren.models.conversion.CompletedProjectList
import com.garroren.models.conversion.ConversionDeleteCompleteData
import com.garroren.models.conversion.ConversionDeleteCompleteDataRequest
import com.garroren.ui.nav.account.DataNothing

class TaskListViewAdapter(
    internal val taskList: ArrayList<Any>,
    internal val projectListener: TaskFragment,
    private val isDuring: Boolean,
    internal val root: View,
    private val memberId: Int,
    private val listCount: Int? = 0
) : RecyclerView.Adapter<TaskListViewVerticalHolder>() {
    /**
     * Row kinds are -1 for a MainPanel and 99 for DataNothing, and every other element gets the
     * base adapter's default type 0.
     */
    private val MAIN_PANEL_VIEW_TYPE = -1
    private val NOTHING_VIEW_TYPE = 99

    override fun getItemViewType(position: Int): Int {
        return if (taskList[position] is MainPanel)
            MAIN_PANEL_VIEW_TYPE
        else if (taskList[position] is DataNothing)
            NOTHING_VIEW_TYPE
        else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskListViewVerticalHolder {
        // For example, with isDuring false and viewType -1 this inflates done_task_default_layout.
        // With isDuring true, every non-placeholder kind, MainPanel included, gets
        // during_task_list_layout.
        val layout: Int = if (viewType == NOTHING_VIEW_TYPE) {
            R.layout.nothing_layout
        } else {
            if (isDuring)
                R.layout.during_task_list_layout
            else 
                if (viewType == MAIN_PANEL_VIEW_TYPE)
                    R.layout.done_task_default_layout
                else
                    R.layout.done_task_list_layout
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return TaskListViewVerticalHolder(view, viewType, layout)
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    override fun onBindViewHolder(holder: TaskListViewVerticalHolder, position: Int) {
        // Placeholder rows have nothing to bind.
        if (holder.itemViewType == NOTHING_VIEW_TYPE) return

        // Binds from the holder's current adapter position rather than the position argument, and
        // skips a holder that no longer has a position.
        val index = holder.adapterPosition

        if (index == RecyclerView.NO_POSITION) return

        if (isDuring) {
            // In this mode every non-placeholder element must be a CompleteProjectList, or this
            // cast throws.
            val data: CompleteProjectList = taskList[index] as CompleteProjectList

            Glide.with(projectListener).load(data.project_icon).into(holder.projectImage)

            holder.titleText.text = data.project_name

            // A complete_status of 1 to 4 shows Step1 to Step4, and any other value, such as 0,
            // shows 開始.
            holder.stepText.text =
                    when (data.complete_status) {
                        1 -> "Step1"
                        2 -> "Step2"
                        3 -> "Step3"
                        4 -> "Step4"
                        else -> "開始"
                    }
            holder.headingText.text = data.complete_title

            holder.moneyText.text = data.project_price_text

            Utils.setLimitTextAndColor(holder.daysLeftText, data.to_yyyymmdd_disp)

            holder.reportButton.setOnClickListener { view ->

                val ref = "gkapp_todolist_" + (holder.adapterPosition + 1).toString()

                // The hosting activity must be a BaseActivity for this cast to succeed.
                val baseActivity = projectListener.requireActivity() as BaseActivity
                baseActivity.gaLogEvent("todolist_button", holder.adapterPosition + 1, data.project_id, memberId)

                val intent: Intent = Intent(projectListener.activity?.application, ProjectDetailActivity::class.java)
                intent.putExtra("start_fragment", "detail")
                intent.putExtra("project_id", data.project_id)
                intent.putExtra("ref", ref)
                // The activity starts the screen, so the result for Constants.requestCode_project
                // returns to the activity. Nothing starts if the fragment is detached.
                projectListener.activity?.startActivityForResult(intent, Constants.requestCode_project)
            }

            holder.deleteButon.setOnClickListener { view ->

                // 選択された行の位置を保持
                val currentPosition = holder.adapterPosition

                // The request runs only after the user confirms. When offline, a network error
                // dialog appears instead, and neither the loading indicator nor the request
                // starts.
                AlertDialog.Builder(view.context)
                        .setTitle("")
                        .setMessage("非表示にします。よろしいですか？")
                        .setPositiveButton("OK") { dialog, which ->
                            if (!Utils.isOnline(projectListener.requireActivity() )) {
                                Utils.getNetworkErrorDialog(projectListener.requireActivity() as Activity, false)
                                        .setNegativeButton(R.string.dialog_button_message_ok) { _, _ -> }
                                        .show()

                                return@setPositiveButton
                            }

                            // ローディング表示を起動
                            projectListener.changeLoading(root, true)

                            // API 呼出
                            val nSharedPref =
                                    PreferenceManager.getDefaultSharedPreferences(projectListener.requireActivity().applicationContext)
                            // A token must be stored, because the !! below throws on null. The
                            // member id sent is the stored one, 0 if absent, and not the
                            // constructor's memberId.
                            val token = nSharedPref.getString("login_token", null)
                            val memberId = nSharedPref.getInt("login_member_id", 0)

                            val apiInterface = RequestApi().apiRequestObjectPlane.create(ConversionDeleteCompleteData::class.java)
                            val call = apiInterface.sendDeleteCompleteData(
                                    ConversionDeleteCompleteDataRequest(
                                            token!!,
                                            memberId,
                                            data.complete_step_id
                                    )
                            )
                            // The callback removes currentPosition from taskList and turns the
                            // loading indicator off.
                            call.enqueue(DeleteCompleteCallback(this, currentPosition))

                        }
                        .setNegativeButton("キャンセル", null)
                        .show()
            }
        } else {
            if (holder.itemViewType == MAIN_PANEL_VIEW_TYPE) {
                // Done-count header; for example, a doneCount of 3 shows 3件.
                val data = taskList[index] as MainPanel

                holder.completeReportCountText.text = data.doneCount.toString() + "件"
            }
            else {
                // Every other done-mode element must be a CompletedProjectList.
                val data = taskList[index] as CompletedProjectList

                Glide.with(projectListener).load(data.project_icon).into(holder.projectImage)

                holder.titleText.text = data.project_name

                holder.moneyText.text = data.project_price_text

                Utils.setLimitTextAndColor(holder.daysLeftText, data.to_yyyymmdd_disp)

                // Click handling is attached only when the inflated layout provides layoutView.
                if (holder.layoutView != null) {
                    holder.layoutView!!.setOnClickListener { view ->

                        val ref = "gkapp_todolist_" + holder.adapterPosition

                        val intent: Intent = Intent(projectListener.activity?.application, ProjectDetailActivity::class.java)
                        intent.putExtra("start_fragment", "detail")
                        intent.putExtra("project_id", data.project_id)
                        intent.putExtra("ref", ref)
                        projectListener.activity?.startActivityForResult(intent, Constants.requestCode_project)
                    }
                }
            }
        }
    }
}
