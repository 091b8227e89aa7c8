/*
 * Holds one immutable snapshot of a project panel's values: member details, price amounts, step
 * and approval counts, and lock-related flags. It computes and validates nothing, so whoever
 * builds it supplies every value.
 */
package com.garroren.ui.nav.outcome

/**
 * The first nine parameters have no default and must be passed each time, though all accept null.
 * The rest default to empty strings or zero, so an absent value looks the same as a real zero or
 * blank. Several amounts pair an Int? with a String? ending in Disp.
 */
data class MainPanel(
    val projectId: Int?,
    val panelMode: Int?,
    val memberName: String?,
    val memberIcon: String?,
    val memberCertified: Int?,
    val confirmedPrice: String?,
    val unconfirmedPrice: String?,
    val billablePrice: String?,
    val billedPrice: String?,
    val confirmedSupportPrice:String ="" ,
    val unConfirmedSupportPrice:String = "",
    val billableSupportPrice:String = "",
    val billedSupportPrice:String = "",
    val lockSupportPrice:Int = 0,
    val lockSupportPriceString:String = "",
    val lockSupportPriceAlertDate:String = "",
    val lockSupportPriceAlertPrice:String = "",
    val step1Title:String = "",
    val step2Title:String = "",
    val step3Title :String= "",
    val startCount:Int = 0,
    val step1Count : Int = 0,
    val step2Count : Int = 0,
    val step3Count : Int = 0,
    val approvalCount : Int = 0,
    val notApprovalCount : Int = 0,
    val lockedCount : Int = 0,
    val unlockingCount : Int = 0,
    val cv_start_date: String = "",
    val adminRight : Int = 0,
    val notStartCount: Int =0,
    val isLockFlag : Int? = 0,
    val unconfirmedCompletePrice : Int? = 0,
    val unconfirmedCompletePriceDisp : String? = "",
    val unconfirmedCompletedPrice : Int? = 0,
    val unconfirmedCompletedPriceDisp : String? = "",
    val unconfirmedCompleteSupportPrice : Int? = 0,
    val unconfirmedCompleteSupportPriceDisp : String? = "",
    val unconfirmedCompletedSupportPrice : Int? = 0,
    val unconfirmedCompletedSupportPriceDisp : String? = "",
    val isClaimSmsCheck : Int = 0,
    val isLockSupportPriceAlert:String? = ""
)
