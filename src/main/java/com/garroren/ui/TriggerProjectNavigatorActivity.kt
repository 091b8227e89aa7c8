/*
 * Forwards a ProjectDetailInfo from its launching intent to ProjectDetailActivity, then closes
 * itself straight away.
 */
package com.garroren.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.garroren.ProjectDetailActivity
import com.garroren.models.project.ProjectDetailInfo

class TriggerProjectNavigatorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null when the extra is missing or of another type, and then nothing
        // is started.
        val projectInfo = intent.getSerializableExtra("EXTRA_PROJECT_INFO") as? ProjectDetailInfo
       Log.d("projectDetail","projectInfo: $projectInfo")
        if (projectInfo != null) {
            navigateToProjectDetail(projectInfo)
        }

        // Close this activity to prevent it from staying in the back stack.
        finish()
    }

    private fun navigateToProjectDetail(projectInfo: ProjectDetailInfo) {
        val intent = Intent(this, ProjectDetailActivity::class.java).apply {
            // Only the project id is forwarded, plus the start fragment shown next.
            putExtra("project_id", projectInfo.project_id)

            projectInfo.page_type?.let { pageType ->
                if (pageType == 2) {
                    // A page type of 2 opens the coupon screen first; other values or a null page
                    // type add no start fragment.
                    putExtra("start_fragment", "coupon")
                }
            }
        }
        startActivity(intent)
    }

}
