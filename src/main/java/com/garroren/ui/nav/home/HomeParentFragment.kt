/*
 * Hosts a home screen pager whose tab set depends on a stored login flag. With flag 0 it shows two
 * tabs bound to a TabLayout: HomeFragment at position 0 and HomeMemberFragment at position 1.
 * Otherwise it shows HomeMemberFragment pages with the tab bar hidden. setTabLayout builds the
 * adapter, pager and tabs from shared preferences, and setTabTitleStyle bolds the selected tab's
 * title and saves which tab is selected, so the next build reopens the member tab. The adapter
 * remembers each page it creates, so scrollToTopInCurrentPage can forward a scroll request to the
 * visible page.
 */
package com.garroren.ui.nav.home

import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.garroren.BaseFragment
import com.garroren.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeParentFragment : BaseFragment() {
    private val LOG_NAME = this::class.java.name
    private var mainView: View? = null

    private lateinit var viewPager: ViewPager2
    private lateinit var mypageCollectionAdapter: MypageCollectionAdapter
    private lateinit var tabLayout: TabLayout
    private lateinit var pref: SharedPreferences

    // 初回に画面表示復元のブール値
    private var firstRead = false
    /**
     * Page count handed to the adapter; setTabLayout lowers it to 1 when the stored flag is 1.
     */
    var defaultTabCount = 2
    /**
     * Copy of the "login_any_flag" preference. Any value other than 0 hides the tabs and makes the
     * adapter return HomeMemberFragment for every page, while only 1 reduces the page count to 1.
     */
    private var anyFlag = 0

    private var defaultTabPosition  = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_parent, container, false)

        // Must be set here, before onViewCreated reads preferences in setTabLayout; otherwise the
        // lateinit access throws.
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTabLayout(view)
    }

    /**
     * Rebuilds adapter, pager and tabs from the preferences; onResume can call it again with the
     * saved root view.
     */
    private fun setTabLayout(view: View) {
        anyFlag = pref.getInt("login_any_flag", 0)
        if(anyFlag==1){
            defaultTabCount = 1
        }

        mypageCollectionAdapter = MypageCollectionAdapter(this, defaultTabCount ,anyFlag)
        viewPager = view.findViewById(R.id.mypage_pager)
        viewPager.adapter = mypageCollectionAdapter

        // state check
        if(pref.getBoolean("home_tab_member", false) && (anyFlag==0) ){
            viewPager.setCurrentItem(1, false)
        }


        tabLayout = view.findViewById(R.id.mypage_tab_layout)

        if(anyFlag==0) {
            Log.d("HomeParentCreated", "selectedTabPosition : " + tabLayout.selectedTabPosition)
            // The mediator creates one tab per adapter page; the empty block leaves tab text unset
            // because custom views are applied just below.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            }.attach()
            Log.d("HomeParentCreated", "selectedTabPosition : " + tabLayout.selectedTabPosition)

            // getTabAt returns null for a missing tab, so the safe call skips it instead of
            // failing.
            tabLayout.getTabAt(0)?.setCustomView(R.layout.custom_mypage_tabitem_group_layout)
            tabLayout.getTabAt(1)?.setCustomView(R.layout.custom_mypage_tabitem_personal_layout)

            tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // Runs on every selection, which also persists the new position for the next
                // rebuild.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if(tab!=null){
                        setTabTitleStyle()
                    }
                }
            })
            // Applies the style for the restored selection and writes that selection back to
            // preferences.
            setTabTitleStyle()

            Log.d("HomeParentCreated", "selectedTabPosition : " + tabLayout.selectedTabPosition)
        }else{
            tabLayout.visibility = View.GONE
        }
        // Kept so onResume can rebuild the tabs on the same view.
        mainView = view
    }

    override fun onResume() {
        super.onResume()
        // The rebuild only happens when firstRead is true.
        if(firstRead){
            // 画面切り替えなどに対応するおぷしょん
            val nowMainView = mainView
            if(nowMainView != null){
                setTabLayout(nowMainView)
            }
        }
    }


    /**
     * Supplies the pages: with anyFlag 0, position 0 maps to HomeFragment and every other position
     * to HomeMemberFragment; with any other flag each position gets HomeMemberFragment.
     */
    class MypageCollectionAdapter(fragment: Fragment,tabCount: Int, anyFlag: Int) : FragmentStateAdapter(fragment) {

        private val tabNum = tabCount
        private val anyFlag = anyFlag
        override fun getItemCount() :Int  {
            return tabNum;
        }

        /**
         * Holds the last fragment created for each position. A position the pager has not created
         * yet yields null from getCurrentFragment, and a recreated page replaces the earlier
         * entry.
         */
        private val fragmentMap = mutableMapOf<Int, Fragment>()

        override fun createFragment(position: Int): Fragment {

            var fragment = if(anyFlag == 0){
                when(position){
                    0 -> HomeFragment()
                    else -> HomeMemberFragment()
                }
            }else{
                HomeMemberFragment()
            }

            fragmentMap[position] = fragment
            return fragment
        }

        fun getCurrentFragment(position: Int) : Fragment? {
            return fragmentMap.get(position)
        }
    }

    /**
     * Returns false when the visible page was not created through this adapter or is neither known
     * type; otherwise returns the page's own scroll result. It reads lateinit fields, so
     * setTabLayout must have run first.
     */
    fun scrollToTopInCurrentPage() : Boolean {
        val fragment = mypageCollectionAdapter.getCurrentFragment(viewPager.currentItem)
        if(fragment==null){
            return false
        }
        if(fragment is HomeMemberFragment){
            return fragment.scrollToTopMember()
        }
        if(fragment is HomeFragment){
            return fragment.scrollToTop()
        }
        return false
    }

    /**
     * Looks the titles up inside the custom tab views. When the flag is not 0 no custom views are
     * set, so both lookups give null and nothing is styled or saved.
     */
    fun setTabTitleStyle(){
        val groupTitle = tabLayout.findViewById<TextView>(R.id.mypage_tab_group_title)
        val personalTitle = tabLayout.findViewById<TextView>(R.id.mypage_tab_personal_title)
        if(groupTitle==null || personalTitle==null){
            return
        }
        // Position 0 is the group tab; any other position counts as personal.
        if(tabLayout.selectedTabPosition==0){
            // group
            groupTitle.typeface = Typeface.DEFAULT_BOLD
            personalTitle.typeface = Typeface.DEFAULT
            // 画面担当の復元
            pref.edit()
                .putBoolean("home_tab_member", false)
                .apply()
        }else{
            // personal
            groupTitle.typeface = Typeface.DEFAULT
            personalTitle.typeface = Typeface.DEFAULT_BOLD
            pref.edit()
                .putBoolean("home_tab_member", true)
                .apply()
        }
    }
}
