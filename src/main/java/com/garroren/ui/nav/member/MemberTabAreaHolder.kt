/*
 * Holds the nickname and full-name buttons of the tab row, which the adapter styles and wires on
 * each bind.
 */
package com.garroren.ui.nav.member

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.garroren.R

class MemberTabAreaHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val btnNickName: Button = view.findViewById(R.id.member_button_nickname)
    val btnFullName: Button = view.findViewById(R.id.member_button_fullname)

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
