// Stand-in for the service's backend (the real one cannot be had): the stand-in API server's project
// endpoints: the home feeds (members and guests), the search conditions, the searches and a project's
// detail. Every answer is computed from the request, the catalogue and the member's conversions.
package com.garroren.stub.server

import com.garroren.models.CampaignCategoryListData
import com.garroren.models.CategoryListData
import com.garroren.models.CategoryListV1Data
import com.garroren.models.MyPageV1Data
import com.garroren.models.MyPageV1Response
import com.garroren.models.MypageData
import com.garroren.models.MypageRequest
import com.garroren.models.MypageResponse
import com.garroren.models.NewsListData
import com.garroren.models.OtherCategoryListV1Data
import com.garroren.models.PickupListData
import com.garroren.models.PopupListData
import com.garroren.models.ProjectData
import com.garroren.models.SliderListData
import com.garroren.models.login.GuestCampaignCategoryListData
import com.garroren.models.login.GuestCategoryListV1Data
import com.garroren.models.login.GuestMypageData
import com.garroren.models.login.GuestMypageRequest
import com.garroren.models.login.GuestMypageResponse
import com.garroren.models.login.GuestNewsListData
import com.garroren.models.login.GuestOtherCategoryListV1Data
import com.garroren.models.login.GuestPickupListData
import com.garroren.models.login.GuestPopupListData
import com.garroren.models.login.GuestProjectData
import com.garroren.models.login.GuestProjectSearchInfo
import com.garroren.models.login.GuestProjectSearchRequest
import com.garroren.models.login.GuestProjectSearchResponse
import com.garroren.models.login.GuestProjectSearchWhereInfo
import com.garroren.models.login.GuestProjectSearchWhereRequest
import com.garroren.models.login.GuestProjectSearchWhereResponse
import com.garroren.models.login.GuestSearchCampaignCategoryList
import com.garroren.models.login.GuestSearchCategoryList
import com.garroren.models.login.GuestSearchCategoryListData
import com.garroren.models.login.GuestSearchSaveInfoList
import com.garroren.models.login.GuestSliderListData
import com.garroren.models.project.ProjectDetailInfo
import com.garroren.models.project.ProjectDetailRequest
import com.garroren.models.project.ProjectDetailResponse
import com.garroren.models.project.ProjectSearchCategory
import com.garroren.models.project.ProjectSearchInfo
import com.garroren.models.project.ProjectSearchRequest
import com.garroren.models.project.ProjectSearchResponse
import com.garroren.models.project.ProjectSearchResult
import com.garroren.models.project.ProjectSearchV1Info
import com.garroren.models.project.ProjectSearchV1Request
import com.garroren.models.project.ProjectSearchV1Response
import com.garroren.models.project.ProjectSearchWhereInfo
import com.garroren.models.project.ProjectSearchWhereRequest
import com.garroren.models.project.ProjectSearchWhereResponse
import com.garroren.models.project.SearchCampaignCategoyList
import com.garroren.models.project.SearchCategoryListData
import com.garroren.models.project.SearchCategoyList
import com.garroren.models.project.SearchSaleInfoList
import com.garroren.models.project.StoryInfoData

/** Who is looking: a member (their conversions and group count) or a guest (memberId null). */
class Viewer(val member: Member?) {
    val memberId get() = member?.member_id
}

/** A search's conditions as the app sends them ("" or null for none). */
class SearchQuery(
    /** 0 every type, 1 group projects, 2 personal ones. */
    val type: Int,
    val word: String? = null,
    val campaign: String? = null,
    val category: String? = null,
    val saveInfo: String? = null,
    val feature: String? = null,
    val sort: Int = 7
)

class ProjectHandlers(state: State, baseUrl: () -> String) : Endpoints(state, baseUrl) {

    override val routes: Map<String, Route> = mapOf(
        "/api/mypage_group_v1" to route<MypageRequest> { q -> myPageV1(q, 1) },
        "/api/mypage_member_v1" to route<MypageRequest> { q -> myPageV1(q, 2) },
        "/api/mypage" to route<MypageRequest> { q -> myPage(q, 0) },
        "/api/mypage_group" to route<MypageRequest> { q -> myPage(q, 1) },
        "/api/mypage_member" to route<MypageRequest> { q -> myPage(q, 2) },
        "/api/guest/mypage" to route(::guestMyPage),
        "/api/project_search/where_list" to route(::whereList),
        "/api/guest/project_search/where_list" to route(::guestWhereList),
        "/api/project_search_v1" to route(::searchV1),
        "/api/guest/project_search" to route(::guestSearch),
        "/api/project_search" to route(::searchOld),
        "/api/project_detail" to route(::projectDetail),
    )

    // ---------- home feeds ----------

    /** The group feed (type 1) or the personal one (type 2); disp_list_num pages the all-projects list. */
    private fun myPageV1(q: MypageRequest, type: Int): MyPageV1Response {
        val m = member(q.token, q.member_id)
        val v = Viewer(m)
        val all = sorted(openProjects(type), 7)
        return MyPageV1Response(
            "OK",
            MyPageV1Data(
                news_list = homeNews(v).map { NewsListData(it.news_id, it.link, it.news_title, it.view_level) }.toTypedArray(),
                slider_list = sliders(v).map { SliderListData(it.slider_id, it.link, colorUrl(it.color, 750, 300), it.view_level, it.link_type) }.toTypedArray(),
                campaign_category_list = campaignRows(v, type).map { (c, list) ->
                    CampaignCategoryListData(c.campaign_category_id, c.campaign_category_name, c.view_level, list.map { projectData(it, v) }.toTypedArray())
                }.toTypedArray(),
                project_list = page(all, q.disp_list_num).map { projectData(it, v) }.toTypedArray(),
                active_project_list = activeProjects(v, type).map { projectData(it, v) }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                project_list_count = all.size,
                popup_banner = state.popupBanner?.let { PopupListData(colorUrl(it.color, 600, 800), it.popup_link, it.popup_id, it.link_type) },
                pickup_list = state.pickups.map { PickupListData(it.pickup_id, it.pickup_name, colorUrl(it.color, 300, 300), it.pickup_url) }.toTypedArray(),
                category_list = categoryRows(type, "genre").map { (c, list) ->
                    CategoryListV1Data(c.category_id, c.category_name, list.map { projectData(it, v) }.toTypedArray())
                }.toTypedArray(),
                other_category_list = categoryRows(type, "other").map { (c, _) -> OtherCategoryListV1Data(c.category_id, c.category_name) }.toTypedArray(),
                cashback_category_list = categoryRows(type, "cashback").map { (c, list) ->
                    CategoryListV1Data(c.category_id, c.category_name, list.map { projectData(it, v) }.toTypedArray())
                }.toTypedArray(),
                err_message = null
            )
        )
    }

    /** The older home feed: type 0 both types. */
    private fun myPage(q: MypageRequest, type: Int): MypageResponse {
        val m = member(q.token, q.member_id)
        val v = Viewer(m)
        return MypageResponse(
            "OK",
            MypageData(
                news_list = homeNews(v).map { NewsListData(it.news_id, it.link, it.news_title, it.view_level) }.toTypedArray(),
                slider_list = sliders(v).map { SliderListData(it.slider_id, it.link, colorUrl(it.color, 750, 300), it.view_level, it.link_type) }.toTypedArray(),
                category_list = categoryRows(type, "genre").map { (c, list) ->
                    CategoryListData(c.category_id, c.category_name, 1, list.map { projectData(it, v) }.toTypedArray())
                }.toTypedArray(),
                project_list = page(sorted(openProjects(type), 7), q.disp_list_num).map { projectData(it, v) }.toTypedArray(),
                active_project_list = activeProjects(v, type).map { projectData(it, v) }.toTypedArray(),
                complete_project_list_count = taskCount(m.member_id),
                popup_banner = state.popupBanner?.let { PopupListData(colorUrl(it.color, 600, 800), it.popup_link, it.popup_id, it.link_type) },
                err_message = null
            )
        )
    }

    /** A guest's feed: the personal projects, without member-only items; the whole list at once. */
    private fun guestMyPage(q: GuestMypageRequest): GuestMypageResponse {
        val g = guest(q.token)
        val v = Viewer(null)
        val all = sorted(openProjects(2), 7)
        return GuestMypageResponse(
            "OK",
            GuestMypageData(
                news_list = homeNews(v).map { GuestNewsListData(it.news_id, it.link, it.news_title, it.view_level) }.toTypedArray(),
                slider_list = sliders(v).map { GuestSliderListData(it.slider_id, it.link, colorUrl(it.color, 750, 300), it.view_level, it.link_type) }.toTypedArray(),
                campaign_category_list = campaignRows(v, 2).map { (c, list) ->
                    GuestCampaignCategoryListData(c.campaign_category_id, c.campaign_category_name, c.view_level, list.map { guestProjectData(it) }.toTypedArray())
                }.toTypedArray(),
                project_list = all.map { guestProjectData(it) }.toTypedArray(),
                active_project_list = emptyArray(),
                complete_project_list_count = 0,
                project_list_count = all.size,
                popup_banner = state.popupBanner?.let { GuestPopupListData(colorUrl(it.color, 600, 800), it.popup_link, it.popup_id, it.link_type) },
                pickup_list = state.pickups.map { GuestPickupListData(it.pickup_id, it.pickup_name, colorUrl(it.color, 300, 300), it.pickup_url) }.toTypedArray(),
                category_list = categoryRows(2, "genre").map { (c, list) ->
                    GuestCategoryListV1Data(c.category_id, c.category_name, list.map { guestProjectData(it) }.toTypedArray())
                }.toTypedArray(),
                other_category_list = categoryRows(2, "other").map { (c, _) -> GuestOtherCategoryListV1Data(c.category_id, c.category_name) }.toTypedArray(),
                cashback_category_list = categoryRows(2, "cashback").map { (c, list) ->
                    GuestCategoryListV1Data(c.category_id, c.category_name, list.map { guestProjectData(it) }.toTypedArray())
                }.toTypedArray(),
                registration_status = g.registration_status,
                err_message = null
            )
        )
    }

    private fun homeNews(v: Viewer) = state.homeNews.filter { visible(v, it.view_level) }

    private fun sliders(v: Viewer) = state.sliders.filter { visible(v, it.view_level) }

    /** view_level 2 is for members only. */
    private fun visible(v: Viewer, viewLevel: Int) = viewLevel != 2 || v.member != null

    /** Campaigns with their open projects of the type, recommended first; campaigns with none are left out. */
    private fun campaignRows(v: Viewer, type: Int) = state.campaigns.filter { visible(v, it.view_level) }
        .map { c -> c to sorted(openProjects(type).filter { c.campaign_category_id in it.campaign_ids }, 7) }
        .filter { it.second.isNotEmpty() }

    /** Categories of the kind with their open projects of the type; categories with none are left out. */
    private fun categoryRows(type: Int, kind: String) = state.categories.filter { it.kind == kind }
        .map { c -> c to sorted(openProjects(type).filter { c.category_id in it.category_ids }, 7) }
        .filter { it.second.isNotEmpty() }

    // ---------- projects ----------

    /** Open projects of the type (0 both). */
    private fun openProjects(type: Int) = state.projects.filter { state.isOpen(it) && (type == 0 || it.view_frame == type) }

    /**
     * The member's ongoing projects of the type ("受付中"): started, steps left, still reportable and
     * not hidden from the task list, the nearest deadline first. None for guests.
     */
    private fun activeProjects(v: Viewer, type: Int): List<Project> {
        val memberId = v.memberId ?: return emptyList()
        return state.tasksOf(memberId).mapNotNull { state.project(it.projectId) }.filter { type == 0 || it.view_frame == type }
    }

    private fun sorted(list: List<Project>, sort: Int): List<Project> = when (sort) {
        1 -> list.sortedWith(compareBy({ state.endsAt(it) }, { it.project_id }))
        2 -> list.sortedWith(compareBy({ -state.endsAt(it) }, { it.project_id }))
        3 -> list.sortedWith(compareBy({ it.listPrice }, { it.project_id }))
        4 -> list.sortedWith(compareBy({ -it.listPrice }, { it.project_id }))
        5 -> list.sortedWith(compareBy({ -state.startsAt(it) }, { it.project_id }))
        else -> list.sortedWith(compareBy({ it.recommend }, { it.project_id }))
    }

    private fun isNew(p: Project) = p.starts_days_ago in 0.0..7.0

    private fun in24Hours(p: Project) = !state.isEnded(p) && state.endsAt(p) - state.now() <= State.DAY

    private fun status(p: Project) = if (state.isEnded(p)) 99 else 1

    private fun deadlineText(p: Project) = if (state.isEnded(p)) "終了" else "${dateTimeDisp(state.endsAt(p))}まで"

    /** The card's price: "団体 ¥<b>3,000</b>" for a group project, "個人 ¥<b>1,500</b>" for a personal one. */
    private fun priceText(p: Project) = "${if (p.view_frame == 1) "団体" else "個人"} ¥<b>${yen(p.listPrice)}</b>"

    private fun pairType(p: Project) = state.project(p.pair_project_id)?.view_frame ?: 0

    private fun isLocked(p: Project, v: Viewer) = !state.isUnlocked(v.memberId, p)

    private fun isFinishedBy(p: Project, v: Viewer) =
        v.memberId?.let { id -> state.conversionOf(id, p.project_id)?.let { state.isFinished(it) } } == true

    private fun projectData(p: Project, v: Viewer) = ProjectData(
        project_id = p.project_id,
        project_name = p.name,
        category_id = p.category_ids.toTypedArray(),
        cate_ad_title = p.ad_title,
        to_yyyymmdd = dateTime(state.endsAt(p)),
        to_yyyymmdd_disp = deadlineText(p),
        in_24_hours = in24Hours(p),
        project_icon = projectIcon(p),
        project_price_text = priceText(p),
        view_frame = p.view_frame,
        pair_type = pairType(p),
        project_status = status(p),
        is_to_yyyymmdd = if (p.show_deadline) 1 else 0,
        is_project_price_text = if (p.show_price) 1 else 0,
        page_type = p.page_type,
        project_tag = p.tags.toTypedArray(),
        new_flag = isNew(p),
        completed_flag = isFinishedBy(p, v),
        is_lock_flag = if (isLocked(p, v)) 1 else 0
    )

    private fun guestProjectData(p: Project) = projectData(p, Viewer(null)).let {
        GuestProjectData(
            it.project_id, it.project_name, it.category_id, it.cate_ad_title, it.to_yyyymmdd, it.to_yyyymmdd_disp,
            it.in_24_hours, it.project_icon, it.project_price_text, it.view_frame, it.pair_type, it.project_status,
            it.is_to_yyyymmdd, it.is_project_price_text, it.page_type, it.project_tag, it.new_flag, it.completed_flag,
            it.is_lock_flag
        )
    }

    private fun searchResult(p: Project, v: Viewer) = ProjectSearchResult(
        project_id = p.project_id,
        project_name = p.name,
        category_id = p.category_ids.toTypedArray(),
        cate_ad_title = p.ad_title,
        to_yyyymmdd = dateTime(state.endsAt(p)),
        to_yyyymmdd_disp = deadlineText(p),
        in_24_hours = in24Hours(p),
        project_icon = projectIcon(p),
        project_price_text = priceText(p),
        view_frame = p.view_frame,
        pair_type = pairType(p),
        project_status = status(p),
        is_to_yyyymmdd = if (p.show_deadline) 1 else 0,
        is_project_price_text = if (p.show_price) 1 else 0,
        page_type = p.page_type,
        project_tag = p.tags.toTypedArray(),
        new_flag = isNew(p),
        is_lock_flag = if (isLocked(p, v)) 1 else 0
    )

    // ---------- search ----------

    /** Genres, campaigns and saved searches that have open projects of the type (the search top's tiles). */
    private fun whereTiles(v: Viewer, type: Int): Triple<List<Campaign>, List<Category>, List<SaveInfo>> {
        checkType(type)
        val open = openProjects(type)
        return Triple(
            state.campaigns.filter { c -> visible(v, c.view_level) && open.any { c.campaign_category_id in it.campaign_ids } },
            state.categories.filter { c -> c.kind == "genre" && open.any { c.category_id in it.category_ids } },
            state.saveInfos.filter { s -> open.any { matchesSaveInfo(it, s) } }
        )
    }

    private fun whereList(q: ProjectSearchWhereRequest): ProjectSearchWhereResponse {
        val m = member(q.token, q.member_id)
        val (campaigns, categories, saves) = whereTiles(Viewer(m), q.project_type)
        return ProjectSearchWhereResponse(
            "OK",
            ProjectSearchWhereInfo(
                campaign_category_list = campaigns.map { SearchCampaignCategoyList(it.campaign_category_id.toString(), colorUrl(it.color, 600, 200)) }.toTypedArray(),
                category_list = categories.map { SearchCategoyList(it.category_id.toString(), it.category_name, colorUrl(it.color, 200, 200)) }.toTypedArray(),
                save_info_list = saves.map { SearchSaleInfoList(it.save_info_id.toString(), it.save_info_name, colorUrl(it.color, 200, 200)) }.toTypedArray(),
                err_message = null
            )
        )
    }

    private fun guestWhereList(q: GuestProjectSearchWhereRequest): GuestProjectSearchWhereResponse {
        val g = guest(q.token)
        val (campaigns, categories, saves) = whereTiles(Viewer(null), q.project_type)
        return GuestProjectSearchWhereResponse(
            "OK",
            GuestProjectSearchWhereInfo(
                campaign_category_list = campaigns.map { GuestSearchCampaignCategoryList(it.campaign_category_id, colorUrl(it.color, 600, 200)) }.toTypedArray(),
                category_list = categories.map { GuestSearchCategoryList(it.category_id, it.category_name, colorUrl(it.color, 200, 200)) }.toTypedArray(),
                save_info_list = saves.map { GuestSearchSaveInfoList(it.save_info_id, it.save_info_name, colorUrl(it.color, 200, 200)) }.toTypedArray(),
                registration_status = g.registration_status,
                err_message = null
            )
        )
    }

    private fun checkType(type: Int) {
        if (type !in 0..2) throw Rejected(Handlers.BAD_PARAM, "プロジェクトの種別が正しくありません")
    }

    private fun matchesSaveInfo(p: Project, s: SaveInfo) =
        (s.category_ids.isEmpty() || p.category_ids.any { it in s.category_ids }) &&
            s.features.all { it in p.features } &&
            p.listPrice >= s.min_price

    /** The search's result and its description; an unknown genre or type is a BAD_PARAM_ERROR (the app retries without them). */
    private class Found(val list: List<Project>, val whereList: String, val campaignImg: String?, val resultImg: String?)

    private fun search(q: SearchQuery, v: Viewer): Found {
        checkType(q.type)
        val category = q.category?.takeIf { it.isNotEmpty() && it != "0" }?.let { id ->
            state.categories.find { it.category_id.toString() == id } ?: throw Rejected(Handlers.BAD_PARAM, "ジャンルが正しくありません")
        }
        val campaignId = q.campaign?.takeIf { it.isNotEmpty() }
        val campaign = campaignId?.let { id -> state.campaigns.find { it.campaign_category_id.toString() == id } }
        val saveInfo = q.saveInfo?.takeIf { it.isNotEmpty() }?.let { id -> state.saveInfos.find { it.save_info_id.toString() == id } }
        val feature = q.feature?.takeIf { it.isNotEmpty() }?.let { id -> state.features.find { it.feature_id == id } }
        val words = q.word?.trim()?.split(Regex("[\\s　]+"))?.filter { it.isNotEmpty() } ?: emptyList()

        var list = if (campaignId == "active") activeProjects(v, q.type) else openProjects(q.type)
        if (words.isNotEmpty()) {
            list = list.filter { p -> words.all { w -> p.name.contains(w, ignoreCase = true) || p.ad_title.contains(w, ignoreCase = true) } }
        }
        if (campaignId != null && campaignId != "active") {
            list = if (campaign == null) emptyList() else list.filter { campaign.campaign_category_id in it.campaign_ids }
        }
        if (category != null) list = list.filter { category.category_id in it.category_ids }
        if (q.saveInfo?.isNotEmpty() == true) list = if (saveInfo == null) emptyList() else list.filter { matchesSaveInfo(it, saveInfo) }
        if (q.feature?.isNotEmpty() == true) list = if (feature == null) emptyList() else list.filter { feature.feature_id in it.features }

        val where = listOfNotNull(
            words.joinToString(" ").ifEmpty { null },
            if (campaignId == "active") "受付中のプロジェクト" else campaign?.campaign_category_name,
            category?.category_name,
            saveInfo?.save_info_name,
            feature?.feature_name
        ).joinToString("・").ifEmpty { "すべて" }
        return Found(
            sorted(list, q.sort),
            where,
            campaign?.let { colorUrl(it.color, 600, 200) },
            (category?.color ?: saveInfo?.color ?: feature?.color)?.let { colorUrl(it, 200, 200) }
        )
    }

    private fun searchV1(q: ProjectSearchV1Request): ProjectSearchV1Response {
        val m = member(q.token, q.member_id)
        val v = Viewer(m)
        val found = search(SearchQuery(q.project_type, q.free_word, q.campaign_category, q.category, q.save_info, q.feature, q.sort_type), v)
        return ProjectSearchV1Response(
            "OK",
            ProjectSearchV1Info(
                category_list = state.categories.filter { it.kind == "genre" }.map { SearchCategoryListData(it.category_id.toString(), it.category_name) }.toTypedArray(),
                project_list = page(found.list, q.disp_list_num).map { searchResult(it, v) }.toTypedArray(),
                project_list_count = found.list.size,
                sort_view_flag = 1,
                where_list = found.whereList,
                campaign_category_img = found.campaignImg,
                result_img = found.resultImg,
                err_message = null
            )
        )
    }

    private fun guestSearch(q: GuestProjectSearchRequest): GuestProjectSearchResponse {
        val g = guest(q.token)
        val v = Viewer(null)
        val found = search(SearchQuery(q.project_type, q.free_word, q.campaign_category, q.category, q.save_info, q.feature, q.sort_type), v)
        return GuestProjectSearchResponse(
            "OK",
            GuestProjectSearchInfo(
                category_list = state.categories.filter { it.kind == "genre" }.map { GuestSearchCategoryListData(it.category_id.toString(), it.category_name) }.toTypedArray(),
                project_list = page(found.list, q.disp_list_num).map { searchResult(it, v) }.toTypedArray(),
                project_list_count = found.list.size,
                sort_view_flag = 1,
                where_list = found.whereList,
                campaign_category_img = found.campaignImg,
                result_img = found.resultImg,
                registration_status = g.registration_status,
                err_message = null
            )
        )
    }

    /**
     * The older search: word, genre ("0" every genre), type and sort. The genre "recommend" gives
     * the open projects the member has not started, recommended first.
     */
    private fun searchOld(q: ProjectSearchRequest): ProjectSearchResponse {
        val m = member(q.token, q.member_id)
        val v = Viewer(m)
        val list = if (q.category == "recommend") {
            checkType(q.project_type)
            sorted(openProjects(q.project_type).filter { state.conversionOf(m.member_id, it.project_id) == null && !isLocked(it, v) }, q.sort_type)
        } else {
            search(SearchQuery(q.project_type, q.free_word, category = q.category, sort = q.sort_type), v).list
        }
        return ProjectSearchResponse(
            "OK",
            ProjectSearchInfo(
                category_list = (listOf(ProjectSearchCategory("0", "すべて")) +
                    state.categories.filter { it.kind == "genre" }.map { ProjectSearchCategory(it.category_id.toString(), it.category_name) }).toTypedArray(),
                project_list = page(list, q.disp_list_num).map { searchResult(it, v) }.toTypedArray(),
                project_list_count = list.size,
                sort_view_flag = 1,
                err_message = null
            )
        )
    }

    // ---------- detail ----------

    private fun projectDetail(q: ProjectDetailRequest): Any {
        val m = member(q.token, q.member_id)
        val p = state.project(q.project_id)
        if (p == null || state.now() < state.startsAt(p)) {
            throw Rejected("INVALID_PROJECT_ERROR", "このプロジェクトは現在公開されていません。")
        }
        state.detailViews.add(Triple(m.member_id, p.project_id, q.ref))
        return ProjectDetailResponse("OK", detailInfo(p, m))
    }

    /**
     * Whether the member may start the project, and the text shown when not: a group project needs a
     * group, an admin-only one an admin.
     */
    private fun adminAction(p: Project, m: Member): String? = when {
        p.view_frame == 1 && m.group_id == null -> "こちらのプロジェクトは団体に所属している方のみ実施できます。"
        p.admin_only && m.admin_right == 0 -> "こちらのプロジェクトは実施対象外です。団体の管理者のみ実施できます。"
        else -> null
    }

    private fun detailInfo(p: Project, m: Member): ProjectDetailInfo {
        val v = Viewer(m)
        val c = state.conversionOf(m.member_id, p.project_id)
        val pair = state.project(p.pair_project_id)?.let { state.conversionOf(m.member_id, it.project_id) }
        val trigger = state.project(p.trigger_project_id)
        val locked = isLocked(p, v)
        val group = state.group(m.group_id)
        val end = state.endsAt(p)
        val progress = when {
            c == null -> 0
            !state.isFinished(c) -> 1
            c.approval == 1 -> 3
            c.approval == 2 -> 4
            else -> 2
        }
        fun step(n: Int) = p.steps.getOrNull(n - 1)
        fun images(n: Int) = if (step(n) == null) null else (c?.images?.get(n) ?: emptyList<StepImage>()).map { stepImageUrl(it) }.toTypedArray()
        fun textFlag(n: Int) = when {
            step(n)?.text_rows.isNullOrEmpty() -> 0
            c?.answers?.containsKey(n) == true -> 2
            else -> 1
        }
        val priceSum = p.price_group + p.price_member + p.price_support
        val notAdmin = adminAction(p, m)
        return ProjectDetailInfo(
            project_id = p.project_id,
            cate_ad_title = p.ad_title,
            project_title = p.name,
            project_title_short = p.short_name ?: p.name,
            project_summary = p.summary,
            project_comment = p.comment,
            project_price_group_text = if (p.price_group > 0) "¥${yen(p.price_group)}" else "",
            project_price_member_text = if (p.price_member > 0) "¥${yen(p.price_member)}" else "",
            project_price_sket_text = null,
            project_price_sum_text = "¥${yen(priceSum)}",
            project_price_group_detail = if (p.price_group > 0) "団体への協賛金：¥${yen(p.price_group)}" else "",
            project_price_member_detail = if (p.price_member > 0) "実施したメンバーへの協賛金：¥${yen(p.price_member)}" else "",
            project_price_friend_detail = null,
            project_price_sket_detail = null,
            project_exam = "完了報告の内容を確認し、条件を満たしている場合に承認されます。",
            project_deny = "条件を満たしていない場合は否認となり、協賛金は発生しません。",
            admin_attention = null,
            final_attention = p.attention,
            sket_attention = null,
            target = p.target,
            cv_conditions = p.steps.mapIndexed { i, s -> "STEP${i + 1}：${s.title}" }.joinToString("<br>"),
            prohibited_act = null,
            payment_schedule_group = "承認後、団体の成果に反映されます。",
            payment_schedule_member = "承認後、あなたの成果に反映されます。",
            project_freeannounce_title = null,
            project_freeannounce = null,
            img_method = null,
            text_method = null,
            to_yyyymmdd = dateTime(end),
            to_yyyymmdd_disp = deadlineText(p),
            to_yyyymmdd_disp_2 = "<b>${dateTimeDisp(end)}</b>まで（完了報告は${dateTimeDisp(state.reportEndsAt(p))}まで）",
            project_icon = projectIcon(p),
            view_frame = p.view_frame,
            invitetext = p.invitetext,
            sket_flag = 0,
            sket_detail = null,
            action_button = p.action_button,
            action_button_sub = p.action_button_sub,
            final_action_button = null,
            action_button_url = p.action_button_url,
            complete_step_id = c?.cvId,
            complete_status = c?.completeStatus ?: 0,
            complete_step_1_title = step(1)?.title,
            complete_step_1_detail = step(1)?.detail,
            complete_step_1_img_flag = if ((step(1)?.img_num ?: 0) > 0) 1 else 0,
            complete_step_1_img_num = step(1)?.img_num,
            complete_1_image_list = images(1),
            complete_step_1_text_flag = textFlag(1),
            complete_step_2_title = step(2)?.title,
            complete_step_2_detail = step(2)?.detail,
            complete_step_2_img_flag = if ((step(2)?.img_num ?: 0) > 0) 1 else 0,
            complete_step_2_img_num = step(2)?.img_num,
            complete_2_image_list = images(2),
            complete_step_2_text_flag = textFlag(2),
            complete_step_3_title = step(3)?.title,
            complete_step_3_detail = step(3)?.detail,
            complete_step_3_img_flag = if ((step(3)?.img_num ?: 0) > 0) 1 else 0,
            complete_step_3_img_num = step(3)?.img_num,
            complete_3_image_list = images(3),
            complete_step_3_text_flag = textFlag(3),
            progress_status = progress,
            project_status = status(p),
            is_action_button = if (!state.isEnded(p) && !p.reception_stopped) 1 else 0,
            complete_project_list_count = taskCount(m.member_id),
            school_card_flag = m.school_card_flag,
            complete_step_free = if (p.steps.isEmpty()) p.summary else null,
            text_target = p.text_target,
            force_complete_flag = 0,
            sket_project_price_group_text = null,
            sket_project_price_group_detail = null,
            is_to_yyyymmdd = if (p.show_deadline) 1 else 0,
            is_project_price_text = if (p.show_price) 1 else 0,
            page_title = null,
            page_type = p.page_type,
            summary = p.summary,
            project_price_detail_free = p.price_detail,
            project_story_list = p.stories.map { StoryInfoData(it.view_time, colorUrl(it.color, 360, 640)) }.toTypedArray(),
            return_app_flag = p.return_app_flag,
            result_upload = p.result_upload,
            approval_flag = c?.approval ?: 0,
            any_flag = m.any_flag,
            in_code = group?.in_code,
            admin_right = m.admin_right,
            fadeout_flag = p.price_detail.length > 80,
            sket_fadeout_flag = false,
            in_24_hours = in24Hours(p),
            is_pair_start_flag = pair != null,
            project_price_support_text = if (p.view_frame == 2 && p.price_support > 0) "¥${yen(p.price_support)}" else "",
            is_pair_step1_flag = pair != null && pair.completeStatus >= 1,
            is_lock_flag = if (locked) 1 else 0,
            lock_project_link_text = if (locked) p.lock_project_link_text ?: "「${trigger?.name}」を完了すると実施できます" else null,
            lock_modal_text = if (locked) p.lock_modal_text else null,
            lock_modal_button_text = if (locked) "プロジェクトを見る" else null,
            lock_modal_button_flag = if (trigger != null && state.isOpen(trigger) && !trigger.reception_stopped) 1 else 0,
            trigger_project_icon = trigger?.let { projectIcon(it) },
            trigger_project_title = trigger?.name,
            trigger_project_id = trigger?.project_id?.toString(),
            is_admin_action = if (notAdmin == null) 1 else 0,
            trigger_to_yyyymmdd_disp = trigger?.let { deadlineText(it) },
            not_admin_action_text = notAdmin,
            is_screenshots = p.screenshots,
            is_complete_step_expired_flag = c != null && !state.isFinished(c) && state.now() > state.reportEndsAt(p),
            project_reception_stop_flag = p.reception_stopped,
            err_message = null
        )
    }
}
