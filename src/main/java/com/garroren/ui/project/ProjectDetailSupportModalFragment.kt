/*
 * Shows a bottom-sheet modal. getTheme supplies the bottom-sheet style, and onCreateDialog builds
 * a BottomSheetDialog with that theme. The inflated view has a single button that opens a fixed
 * web page through an ACTION_VIEW intent.
 */
package com.garroren.ui.project

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.preference.PreferenceManager

import com.garroren.BaseBottomSheetFragment
import com.garroren.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ProjectDetailSupportModalFragment: BaseBottomSheetFragment() {
    private lateinit var pref: SharedPreferences

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_support_bottom_modal, container, false)

        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)

        /*--------------------------------------------
        * もっと詳しいリンクボタンが押された時の処理
        * -------------------------------------------*/
        rootView.findViewById<Button>(R.id.support_more_detail).setOnClickListener {
            // リンクへ飛ばす
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/guide/ouenkin"))
            // Hands the link to whatever app handles ACTION_VIEW for web URLs. startActivity
            // throws ActivityNotFoundException if no app can open it.
            startActivity(intent)
        }

        return rootView
    }
}
