// Stand-in for the service's backend (the real one cannot be had): the catalogue part of the stand-in
// API server's state (categories, campaigns, features, saved searches, home items and projects),
// seeded from seed.json. Images are given as colours and served as solid PNGs (see Png).
package com.garroren.stub.server

/**
 * A genre. kind "genre" is a search genre and a home category row; "other" is a tag of the home's
 * other-categories list; "cashback" is a home cashback row. All of them can be searched by id.
 */
class Category(
    val category_id: Int,
    val category_name: String,
    val kind: String = "genre",
    val color: String = "90A4AE"
)

/** A campaign (searched as campaign_category; "active" is the member's ongoing projects). */
class Campaign(
    val campaign_category_id: Int,
    val campaign_category_name: String,
    val color: String,
    /** 1 everyone, 2 members only (not shown to guests); the same for every home item below. */
    val view_level: Int = 1
)

/** A feature projects can have (searched as feature, e.g. from a garroren://srh?feature= link). */
class Feature(val feature_id: String, val feature_name: String, val color: String)

/** A saved search: projects that meet every condition given. */
class SaveInfo(
    val save_info_id: Int,
    val save_info_name: String,
    val color: String,
    val category_ids: List<Int> = emptyList(),
    val features: List<String> = emptyList(),
    /** The price for the project's type (group price or member price) at least this. */
    val min_price: Int = 0
)

class Slider(val slider_id: Int, val link: String, val color: String, val view_level: Int = 1, val link_type: Int = 1)

class Pickup(val pickup_id: Int, val pickup_name: String, val color: String, var pickup_url: String)

class Popup(val popup_id: Int, val color: String, val popup_link: String, val link_type: Int = 1)

/** A line of the home's news ticker. */
class HomeNews(val news_id: Int, val news_title: String, val link: String? = null, val view_level: Int = 1)

/** A row of a step's text form: type "mail", "tel", "day" (yyyy/MM/dd) or "text". */
class TextRow(val title: String, val type: String = "text", val required: Boolean = true, val max_length: Int? = null)

/** A step of a project; img_num > 0 asks for up to that many photos. */
class Step(val title: String, val detail: String = "", val img_num: Int = 0, val text_rows: List<TextRow> = emptyList())

class Story(val view_time: Int, val color: String)

class Project(
    val project_id: Int,
    val name: String,
    val short_name: String? = null,
    /** The advertiser's line above the name (cate_ad_title). */
    val ad_title: String,
    /** 1 a group project (its money goes to the member's group), 2 a personal one. */
    val view_frame: Int,
    /** 1 a project page, 2 a coupon page. */
    val page_type: Int = 1,
    val category_ids: List<Int> = emptyList(),
    val campaign_ids: List<Int> = emptyList(),
    val features: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val color: String,
    val price_group: Int = 0,
    val price_member: Int = 0,
    /** A personal project's support money, paid to the member beside the member price. */
    val price_support: Int = 0,
    /** Relative to the server's start, so that the seed never goes stale; negative ends lie in the past. */
    val starts_days_ago: Double = 30.0,
    var ends_in_days: Double = 30.0,
    /** Days after the end in which members who started may still report their steps. */
    val report_days: Double = 7.0,
    val show_deadline: Boolean = true,
    val show_price: Boolean = true,
    /** The order of the recommended sort (7), smaller first. */
    val recommend: Int = 100,
    var reception_stopped: Boolean = false,
    /** Only a group's admins may start it. */
    val admin_only: Boolean = false,
    /** The same sponsorship's other version (group and personal). */
    val pair_project_id: Int? = null,
    /** Locked until the member has reported every step of this project. */
    val trigger_project_id: Int? = null,
    val lock_modal_text: String? = null,
    val lock_project_link_text: String? = null,
    val summary: String = "",
    val target: String = "",
    val comment: String = "",
    val price_detail: String = "",
    val attention: String = "",
    val result_upload: String = "完了報告ありがとうございます。承認されると成果に反映されます。",
    val invitetext: String = "",
    val action_button: String? = null,
    val action_button_sub: String? = null,
    val action_button_url: String? = null,
    /** 1 opens the action URL in the app's web view, 0 in the browser. */
    val return_app_flag: Int = 1,
    val text_target: String? = null,
    val screenshots: Boolean = false,
    val steps: List<Step> = emptyList(),
    val stories: List<Story> = emptyList()
) {
    /** The price a card shows and the price sorts compare: the group's for a group project, else the member's. */
    val listPrice get() = if (view_frame == 1) price_group else price_member
}
