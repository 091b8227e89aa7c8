// Stand-in for the service's backend (the real one cannot be had): the members' activity in the
// stand-in API server's state: conversions (a member's run of a project: start, reported steps,
// photos, text answers, approval), messages with their read state, and payout claims. Seeded from
// seed.json with times relative to the server's start; changed by the endpoints.
package com.garroren.stub.server

/** A conversion as seed.json gives it. */
class ConversionSeed(
    val cv_id: Int,
    val member_id: Int,
    val project_id: Int,
    val started_days_ago: Double = 1.0,
    /** When each reported step was reported, in step order (so its size is the steps done). */
    val steps_days_ago: List<Double> = emptyList(),
    /** Once every step is reported: 0 waiting, 1 approved, 2 denied. */
    val approval: Int = 0,
    val approved_days_ago: Double? = null,
    val approval_comment: String? = null,
    val hidden: Boolean = false
)

/** A message (news) as seed.json gives it; member_ids null sends it to every member. */
class MessageSeed(
    val message_id: Int,
    val title: String,
    val body: String,
    val sent_days_ago: Double = 1.0,
    val important: Boolean = false,
    val member_ids: List<Int>? = null,
    val read_by: List<Int> = emptyList()
)

/**
 * A payout claim as seed.json gives it: by a member (member_id) or for a group (group_id), of the
 * listed conversions' money. pay_type "bank", "amazon" or "line_pay"; paid_days_ago when it was paid
 * (else it is paid on its scheduled day).
 */
class PaymentSeed(
    val payment_id: Int,
    val member_id: Int? = null,
    val group_id: Int? = null,
    val pay_type: String = "bank",
    val billed_days_ago: Double = 10.0,
    val paid_days_ago: Double? = null,
    val cv_ids: List<Int> = emptyList()
)

/** A photo a member uploaded for a step. */
class StepImage(val id: Int, val image: Image)

/** A member's run of a project. complete_step_id in the API is cvId. */
class Conversion(
    val cvId: Int,
    val memberId: Int,
    val projectId: Int,
    /** The member's group when the project was started: a group project's money goes there. */
    val groupId: Int?,
    val startedAt: Long
) {
    /** When each step was reported; its size is complete_status. */
    val stepDates = mutableListOf<Long>()
    var approval = 0
    var approvalAt: Long? = null
    var approvalComment: String? = null
    var hidden = false
    /** The claims that took the member's money, the member's support money and the group's money of this conversion. */
    var memberPaymentId: Int? = null
    var supportPaymentId: Int? = null
    var groupPaymentId: Int? = null
    /** Photos by step number. */
    val images = mutableMapOf<Int, MutableList<StepImage>>()
    /** Saved text-form answers by step number, then row number. */
    val answers = mutableMapOf<Int, Map<Int, String>>()

    val completeStatus get() = stepDates.size
}

class Message(
    val messageId: Int,
    val title: String,
    val body: String,
    val sentAt: Long,
    val important: Boolean,
    val memberIds: List<Int>?,
    val readBy: MutableSet<Int>
) {
    fun isFor(memberId: Int) = memberIds == null || memberId in memberIds
}

/** One conversion's money in a payment. support: the member's support money of a personal project. */
class PaymentItem(val cvId: Int, val projectId: Int, val price: Int, val support: Boolean, val approvedAt: Long)

/** pay_type: "bank", "amazon" (a gift code by mail) or "line_pay". */
class Payment(
    val paymentId: Int,
    val memberId: Int?,
    val groupId: Int?,
    val payType: String,
    val billedAt: Long,
    /** When it was paid; else it is paid on its scheduled day. */
    val paidAt: Long?,
    val items: List<PaymentItem>,
    /** The transfer fee taken from a bank payout. */
    val fee: Int
) {
    val total get() = items.sumOf { it.price }
}

/** A member's student card uploads: the sides read ("center", "right") and the failed reads in a row. */
class StudentCard {
    val sides = mutableSetOf<String>()
    var failures = 0
}
