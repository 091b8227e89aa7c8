/*
 * Turns a list of AccountSubmenu rows into RecyclerView rows and decides what tapping each one
 * does. onCreateViewHolder inflates the row layout into an AccountSubmenuViewVerticalHolder, and
 * onBindViewHolder fills in its title and picks a behaviour from the row's action. Action 0 hides
 * the arrow and asks for confirmation before logging out; any other action shows the arrow and
 * opens the row's webUrl through the fragment. Logging out clears the stored login and upload
 * preferences, starts LoginActivity and finishes the hosting activity. The AccountFragment passed
 * in supplies the context, the activity and the web view launcher for every tap.
 */
package com.garroren.ui.nav.account

import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.garroren.LoginActivity
import com.garroren.R

/**
 * Rows are read from mAccountSubmenuList by position, both when a row is bound and again when it
 * is tapped, so the list must stay in step with what the adapter has been notified of.
 */
class AccountSubmenuViewAdapter internal constructor(
        private val mAccountSubmenuList: ArrayList<AccountSubmenu>,
        private val productListener: AccountFragment,
        rootView: View) : RecyclerView.Adapter<AccountSubmenuViewVerticalHolder>() {

        /**
         * Kept only so it can be passed along with each URL to startWebView.
         */
        val root: View = rootView

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountSubmenuViewVerticalHolder {
                Log.d("Adapter", "onCreateViewHolder")
                val view = LayoutInflater.from(parent.context).inflate(R.layout.account_submenu_layout, parent, false)
                return AccountSubmenuViewVerticalHolder(view)
        }

        override fun getItemCount(): Int {
                // The row count comes straight from the list, so an empty list shows no rows at
                // all.
                return mAccountSubmenuList.size
        }


        override fun onBindViewHolder(holder: AccountSubmenuViewVerticalHolder, position: Int) {
                holder.submenuTitle.text = mAccountSubmenuList[position].menuTitle

                // Both branches set the arrow visibility and a click listener, because a recycled
                // holder keeps them from the row it showed before. For example, a web row reused
                // for logout would otherwise keep its arrow and URL action.
                if (mAccountSubmenuList[position].action == 0) {
                        // login user only.

                        // hide ">" icon.
                        holder.submenuArrow.visibility = View.INVISIBLE

                        // text tapped action.
                        Log.d(this.javaClass.name, "set logout action.")
                        // A new confirmation dialog is built every time the row is tapped; nothing
                        // changes until the user presses OK.
                        holder.submenuLayout.setOnClickListener {

                                // show confirmation dialog.
                                AlertDialog.Builder(productListener.activity)
                                        .run {
                                                setTitle("確認")
                                                setMessage("ログアウトします。\nよろしいですか？")
                                                // On OK, the login values are set to null and the
                                                // student card and screenshot flags are removed in
                                                // one editor saved with apply. requireContext throws
                                                // if the fragment is no longer attached at that
                                                // moment.
                                                setPositiveButton(R.string.dialog_button_message_ok) { _, _ ->
                                                        Log.d(this@AccountSubmenuViewAdapter.javaClass.name, "logout tapped.")

                                                        // clear login state.
                                                        PreferenceManager.getDefaultSharedPreferences(productListener.requireContext().applicationContext).edit()
                                                                .putString("login_token", null)
                                                                .putString("login_member_id", null)
                                                                .putString("login_member_name", null)
                                                                .putString("login_is_add_input", null)
                                                                .remove("student_card_top_uploaded")
                                                                .remove("student_card_side_uploaded")
                                                                .remove("student_card_upload_error_first_time")
                                                                .remove("student_card_upload_error_second_time")
                                                                .remove("is_screenshots")
                                                                .apply()

                                                        // login screen.
                                                        val intent = Intent(productListener.requireContext().applicationContext , LoginActivity::class.java)
                                                        // LoginActivity is started first, and then the
                                                        // hosting activity is finished so that going back
                                                        // does not return to this screen.
                                                        productListener.startActivity(intent)

                                                        // close the current screen.
                                                        productListener.activity?.finish()
                                                }
                                                // A null listener means Cancel only closes the
                                                // dialog and leaves the login state as it was.
                                                setNegativeButton(R.string.dialog_button_message_cancel, null)
                                                show()
                                        }
                        }
                } else {
                        // show ">" icon.
                        holder.submenuArrow.visibility = View.VISIBLE

                        // open the item's web page.
                        holder.submenuLayout.setOnClickListener {
                                // The position is the one captured at bind time. A row whose
                                // webUrl is null does nothing when tapped.
                                mAccountSubmenuList[position].webUrl?.let { url ->
                                        productListener.startWebView(url, root)
                                }
                        }

                }
        }

}
